/*
 * Reads a tab set skin. After BaseSkin reads the element, two content panels, four tab buttons and
 * a MainInfoPane are loaded in order from named children, all sharing one ValueReader.
 */
package app.tourinfo;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;

import maininfo.MainInfoPane;

import org.w3c.dom.Element;

public class TourInfoPane extends BaseSkin {
  /**
   * The field is named higherTabContent but is read from the element tabContentHigher, so a search
   * for one name will not find the other.
   */
  public PanelSkin higherTabContent;
  public PanelSkin tabContent;
  public ButtonEdgeSkin infoTab;
  public ButtonEdgeSkin levelsTab;
  public ButtonEdgeSkin prizesTab;
  public ButtonEdgeSkin playersTab;
  /**
   * MainInfoPane runs its own load over the mainInfo subtree, which makes this pane's load one
   * step in a nested walk of the tree.
   */
  public MainInfoPane mainInfo;

  @Override
  public void load(ValueReader reader, Element elem) {
    super.load(reader, elem);
    ElementLookup e = new ElementLookup(elem);

    Element tabContentHigherElem = e.child("tabContentHigher");
    this.higherTabContent = new PanelSkin();
    this.higherTabContent.load(reader, tabContentHigherElem);

    Element tabContentElem = e.child("tabContent");
    this.tabContent = new PanelSkin();
    this.tabContent.load(reader, tabContentElem);

    Element infoTabElem = e.child("infoTab");
    this.infoTab = new ButtonEdgeSkin();
    this.infoTab.load(reader, infoTabElem);

    Element levelsTabElem = e.child("levelsTab");
    this.levelsTab = new ButtonEdgeSkin();
    this.levelsTab.load(reader, levelsTabElem);

    Element prizesTabElem = e.child("prizesTab");
    this.prizesTab = new ButtonEdgeSkin();
    this.prizesTab.load(reader, prizesTabElem);

    Element playersTabElem = e.child("playersTab");
    this.playersTab = new ButtonEdgeSkin();
    this.playersTab.load(reader, playersTabElem);

    Element mainInfoElem = e.child("mainInfo");
    this.mainInfo = new MainInfoPane();
    this.mainInfo.load(reader, mainInfoElem);
  }
}
