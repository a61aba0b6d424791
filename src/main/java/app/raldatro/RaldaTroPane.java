/*
 * Loads the skin for a table view: text styles, two list panels, a table preview, tabs and several
 * buttons. BaseSkin reads the context element first, and then the twelve children follow in field
 * order, each loaded into a new object built with the same ValueReader. The preview is a SoldaTec,
 * so this load also runs that type's own loading over the tablePreview subtree.
 */
package app.raldatro;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import soldatec.SoldaTec;

import org.w3c.dom.Element;

public class RaldaTroPane extends BaseSkin {
  public TextSkin title;
  public TextSkin youAreSeatedText;
  public PanelSkin tableListPosAndHeight;
  public SoldaTec tablePreview;
  public ButtonEdgeSkin openMyTableButton;
  public ButtonEdgeSkin openTableButton;

  /**
   * showTableButton is a ButtonSkin, while the other buttons and the tabs are ButtonEdgeSkin. Its
   * element is therefore read with ButtonSkin's set of values.
   */
  public ButtonSkin showTableButton;
  public PanelSkin playersListPosAndHeight;
  public ButtonEdgeSkin playerViewTab;
  public ButtonEdgeSkin miniTableTab;

  /**
   * altOpenMyTablePos is a plain BaseSkin read from its own element, and this code does not link
   * it to openMyTableButton.
   */
  public BaseSkin altOpenMyTablePos;
  public ButtonEdgeSkin backToLobbyButton;

  @Override
  public void load(ValueReader reader, Element context) {
    super.load(reader, context);
    // The parameter here is named context, but it plays the same role as elem in the other panes:
    // it is the element whose named children are read.
    ElementLookup c = new ElementLookup(context);

    Element titleElem = c.child("title");
    this.title = new TextSkin();
    this.title.load(reader, titleElem);

    Element youAreSeatedTextElem = c.child("youAreSeatedText");
    this.youAreSeatedText = new TextSkin();
    this.youAreSeatedText.load(reader, youAreSeatedTextElem);

    Element tableListPosAndHeightElem = c.child("tableListPosAndHeight");
    this.tableListPosAndHeight = new PanelSkin();
    this.tableListPosAndHeight.load(reader, tableListPosAndHeightElem);

    Element tablePreviewElem = c.child("tablePreview");
    // SoldaTec is loaded with the same reader, so the preview reads from the same value source as
    // this skin.
    this.tablePreview = new SoldaTec();
    this.tablePreview.load(reader, tablePreviewElem);

    Element openMyTableButtonElem = c.child("openMyTableButton");
    this.openMyTableButton = new ButtonEdgeSkin();
    this.openMyTableButton.load(reader, openMyTableButtonElem);

    Element openTableButtonElem = c.child("openTableButton");
    this.openTableButton = new ButtonEdgeSkin();
    this.openTableButton.load(reader, openTableButtonElem);

    Element showTableButtonElem = c.child("showTableButton");
    this.showTableButton = new ButtonSkin();
    this.showTableButton.load(reader, showTableButtonElem);

    Element playersListPosAndHeightElem = c.child("playersListPosAndHeight");
    this.playersListPosAndHeight = new PanelSkin();
    this.playersListPosAndHeight.load(reader, playersListPosAndHeightElem);

    Element playerViewTabElem = c.child("playerViewTab");
    this.playerViewTab = new ButtonEdgeSkin();
    this.playerViewTab.load(reader, playerViewTabElem);

    Element miniTableTabElem = c.child("miniTableTab");
    this.miniTableTab = new ButtonEdgeSkin();
    this.miniTableTab.load(reader, miniTableTabElem);

    Element altOpenMyTablePosElem = c.child("altOpenMyTablePos");
    this.altOpenMyTablePos = new BaseSkin();
    this.altOpenMyTablePos.load(reader, altOpenMyTablePosElem);

    Element backToLobbyButtonElem = c.child("backToLobbyButton");
    this.backToLobbyButton = new ButtonEdgeSkin();
    this.backToLobbyButton.load(reader, backToLobbyButtonElem);
  }
}
