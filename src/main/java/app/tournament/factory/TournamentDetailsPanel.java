package app.tournament.factory;

import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;

import app.tourdetail.TourDetailPane;

import app.model.convert.OffsetUtils;
import app.model.convert.ModelConverter;

import app.view.ImagePanel;

import skin.AvatarSource;

/**
 * Details view of tournament info.
 */
public class TournamentDetailsPanel extends ImagePanel
{
    /**
     * Creates a new instance.
     * @param factory component factory
     */
    public TournamentDetailsPanel(ComponentFactory factory)
    {
        super(false, factory, new DefaultButtonFactory());
    }

    /**
     * Refreshes view of the specified tournament.
     * @param table table to show details for
     */
    public void showTournament(AvatarSource table)
    {
        // Position and image both come from the skin layout's detail pane for the table.
        TourDetailPane pane = table.screens.lobby.tournamentsPane.defaultPane.tourInfo;

        // The image bounds at the pane position are translated through the lobby, tournament
        // section and details section, in that order.
        setBounds(OffsetUtils.translateRectangle(
            ModelConverter.imageBounds(pane.background.image, pane.position),
            table.screens.lobby, table.screens.lobby.tournamentsPane,
            table.screens.lobby.tournamentsPane.defaultPane));
        // The same image that sized the bounds is shown, so the panel matches the image.
        setImage(pane.background.image);
    }
}
