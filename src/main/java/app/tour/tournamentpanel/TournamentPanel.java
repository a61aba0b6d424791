/*
 * Builds the full skin of a tournament panel by loading each sub-panel from a named child element.
 * The panel's own BaseSkin state is read first. The panes, the registration panel, the two
 * TourLayout variants, the finished panel and the status skins are then created and loaded in turn
 * with the shared reader. The public fields expose these parts to the code that shows the
 * tournament, and they remain null until load runs.
 */
package app.tour.tournamentpanel;

import app.essentials.EssentialsPane;
import app.raldatro.RaldaTroPane;
import app.seatinfo.SeatInfoPane;
import app.tour.registrationpanel.RegistrationPanel;
import app.tourheader.TourHeaderPane;
import app.tourinfo.TourInfoPane;
import app.tour.finishedpanel.FinishedPanel;
import app.tour.layout.TourLayout;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class TournamentPanel extends BaseSkin
{
    public ImageSkin background;
    public SeatInfoPane tourPlayers;
    /**
     * RaldaTroPane is loaded from the element named tourTables.
     */
    public RaldaTroPane tourTables;
    public BaseSkin infoPosition;
    public EssentialsPane essentials;
    public TourInfoPane tourInfoPane;
    public TourHeaderPane tourHeader;
    /**
     * This is filled through RegistrationPanel.loadLayout rather than load, because that class is
     * not a BaseSkin.
     */
    public RegistrationPanel lateRegPanel;
    /** The tournament details' panels: registration, running, finished, the message and status panels. */
    public app.skin.tour.TourLayout registration;
    /**
     * This is the imported app.tour.layout.TourLayout, a different type from the fully qualified
     * class used for registration.
     */
    public TourLayout running;
    public FinishedPanel finished;
    public ImageSkin noWinIcon;
    public ImageSkin infoBackground;
    public ImageSkin statusBackground;
    public TextSkin statusSeats;

    @Override
    public void load(ValueReader reader, Element xml)
    {
        // The panel's own BaseSkin state comes from this element before any children are looked up
        // under it.
        super.load(reader, xml);

        ElementLookup lookup = new ElementLookup(xml);

        Element backgroundElement = lookup.find("background");
        background = new ImageSkin();
        background.load(reader, backgroundElement);

        Element tourPlayersElement = lookup.find("tourPlayers");
        tourPlayers = new SeatInfoPane();
        tourPlayers.load(reader, tourPlayersElement);

        Element tourTablesElement = lookup.find("tourTables");
        tourTables = new RaldaTroPane();
        tourTables.load(reader, tourTablesElement);

        // infoPosition is a plain BaseSkin with no children of its own, so only its BaseSkin
        // properties are read.
        Element infoPositionElement = lookup.find("infoPosition");
        infoPosition = new BaseSkin();
        infoPosition.load(reader, infoPositionElement);

        Element essentialsElement = lookup.find("essentials");
        essentials = new EssentialsPane();
        essentials.load(reader, essentialsElement);

        Element tourInfoPaneElement = lookup.find("tourInfoPane");
        tourInfoPane = new TourInfoPane();
        tourInfoPane.load(reader, tourInfoPaneElement);

        Element tourHeaderElement = lookup.find("tourHeader");
        tourHeader = new TourHeaderPane();
        tourHeader.load(reader, tourHeaderElement);

        // The key uses underscores while the field does not. The skin XML must contain an element
        // named with this exact string.
        Element lateRegPanelElement = lookup.find("late_reg_panel");
        lateRegPanel = new RegistrationPanel();
        lateRegPanel.loadLayout(reader, lateRegPanelElement);

        // The fully qualified name is needed because the simple name TourLayout already refers to
        // the imported class used for running.
        registration = new app.skin.tour.TourLayout();
        registration.load(reader, lookup.find("registration"));
        running = new TourLayout();
        running.load(reader, lookup.find("running"));
        // FinishedPanel runs its own super.load and child lookups on the element found here.
        finished = new FinishedPanel();
        finished.load(reader, lookup.find("finished"));
        noWinIcon = new ImageSkin();
        noWinIcon.load(reader, lookup.find("noWinIcon"));
        infoBackground = new ImageSkin();
        infoBackground.load(reader, lookup.find("infoBackground"));
        statusBackground = new ImageSkin();
        statusBackground.load(reader, lookup.find("statusBackground"));
        statusSeats = new TextSkin();
        statusSeats.load(reader, lookup.find("statusSeats"));

    }
}
