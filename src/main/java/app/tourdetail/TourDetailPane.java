/*
 * Loads a tournament detail skin. BaseSkin reads the element, and then a background, an
 * EssentialsPane, two TourInfoPane objects and a name text are filled from their named children.
 * Each nested pane runs its own full load over its subtree.
 */
package app.tourdetail;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import app.essentials.EssentialsPane;
import app.tourinfo.TourInfoPane;

import org.w3c.dom.Element;

public class TourDetailPane extends BaseSkin {
  public ImageSkin background;
  public EssentialsPane essentialsPane;
  public TourInfoPane tourInfoPane;
  public TextSkin tourName;
  /**
   * tourInfoPaneOld is a second, independent TourInfoPane read from its own element, so after load
   * both sets of tabs and panels exist side by side.
   */
  public TourInfoPane tourInfoPaneOld;

  @Override
  public void load(ValueReader reader, Element elem) {
    super.load(reader, elem);
    ElementLookup e = new ElementLookup(elem);

    Element backgroundElem = e.child("background");
    this.background = new ImageSkin();
    this.background.load(reader, backgroundElem);

    Element essentialsPaneElem = e.child("essentialsPane");
    this.essentialsPane = new EssentialsPane();
    this.essentialsPane.load(reader, essentialsPaneElem);

    Element tourInfoPaneElem = e.child("tourInfoPane");
    this.tourInfoPane = new TourInfoPane();
    this.tourInfoPane.load(reader, tourInfoPaneElem);

    Element tourNameElem = e.child("tourName");
    this.tourName = new TextSkin();
    this.tourName.load(reader, tourNameElem);

    Element tourInfoPaneOldElem = e.child("tourInfoPaneOld");
    this.tourInfoPaneOld = new TourInfoPane();
    this.tourInfoPaneOld.load(reader, tourInfoPaneOldElem);
  }
}
