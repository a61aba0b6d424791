/*
 * Reads a seat information skin from one element. The inherited values are read first, and then
 * five named children are loaded into new objects that share the ValueReader.
 */
package app.seatinfo;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import app.melvilin.MelviLinPane;

import org.w3c.dom.Element;

/**
 * Skin holding a title, a position text, a list panel, a button and a nested MelviLinPane.
 * Each is read from the child element of the same name.
 */
public class SeatInfoPane extends BaseSkin {
  public TextSkin title;

  public TextSkin yourPositionText;

  public PanelSkin tableListPosAndHeight;

  public ButtonSkin showPlayerButton;

  /**
   * ammsInfo is a nested MelviLinPane, so loading this pane also runs that pane's whole load over
   * the ammsInfo element.
   */
  public MelviLinPane ammsInfo;

  @Override
  public void load(ValueReader reader, Element elem) {
    // Inherited values are read before the children, so they are set even if a child load throws.
    super.load(reader, elem);
    ElementLookup e = new ElementLookup(elem);

    Element titleElem = e.child("title");
    this.title = new TextSkin();
    this.title.load(reader, titleElem);

    Element yourPositionTextElem = e.child("yourPositionText");
    this.yourPositionText = new TextSkin();
    this.yourPositionText.load(reader, yourPositionTextElem);

    Element tableListPosAndHeightElem = e.child("tableListPosAndHeight");
    this.tableListPosAndHeight = new PanelSkin();
    this.tableListPosAndHeight.load(reader, tableListPosAndHeightElem);

    Element showPlayerButtonElem = e.child("showPlayerButton");
    this.showPlayerButton = new ButtonSkin();
    this.showPlayerButton.load(reader, showPlayerButtonElem);

    Element ammsInfoElem = e.child("ammsInfo");
    this.ammsInfo = new MelviLinPane();
    this.ammsInfo.load(reader, ammsInfoElem);
  }
}
