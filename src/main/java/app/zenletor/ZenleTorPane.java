package app.zenletor;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.SliderSkin;
import skin.parse.ValueReader;

import app.itembar.ItemBarPanel;
import app.tabs.TabsPanel;
import app.tour.tournamentpanel.TournamentPanel;
import app.ixnevo.IxneVoPane;
import app.tourlist.TourListPane;

import org.w3c.dom.Element;

/**
 * Top-level skin for the tour lobby. It nests TournamentPanel, TourListPane, IxneVoPane,
 * TabsPanel and ItemBarPanel, so one call here loads each of their subtrees in turn.
 */
public class ZenleTorPane extends BaseSkin {
  public SliderSkin background;
  public TournamentPanel specificTour;
  public TourListPane defaultPane;
  public IxneVoPane publicPane;
  public ButtonEdgeSkin publicButton;
  public ButtonEdgeSkin privateButton;
  public TabsPanel specificTourTabLayout;
  public ItemBarPanel specificTourTabDrop;

  @Override
  public void load(ValueReader reader, Element elem) {
    // This element's own base attributes are read first, then each child in field order.
    super.load(reader, elem);
    ElementLookup e = new ElementLookup(elem);

    Element backgroundElem = e.child("background");
    this.background = new SliderSkin();
    this.background.load(reader, backgroundElem);

    Element specificTourElem = e.child("specificTour");
    this.specificTour = new TournamentPanel();
    this.specificTour.load(reader, specificTourElem);

    // Field names differ from type names here: defaultPane holds a TourListPane and publicPane a
    // IxneVoPane. The element names follow the fields.
    Element defaultPaneElem = e.child("defaultPane");
    this.defaultPane = new TourListPane();
    this.defaultPane.load(reader, defaultPaneElem);

    Element publicPaneElem = e.child("publicPane");
    this.publicPane = new IxneVoPane();
    this.publicPane.load(reader, publicPaneElem);

    Element publicButtonElem = e.child("publicButton");
    this.publicButton = new ButtonEdgeSkin();
    this.publicButton.load(reader, publicButtonElem);

    Element privateButtonElem = e.child("privateButton");
    this.privateButton = new ButtonEdgeSkin();
    this.privateButton.load(reader, privateButtonElem);

    Element specificTourTabLayoutElem = e.child("specificTourTabLayout");
    this.specificTourTabLayout = new TabsPanel();
    this.specificTourTabLayout.load(reader, specificTourTabLayoutElem);

    Element specificTourTabDropElem = e.child("specificTourTabDrop");
    this.specificTourTabDrop = new ItemBarPanel();
    this.specificTourTabDrop.load(reader, specificTourTabDropElem);
  }
}
