/*
 * Loads the skin of a dialog with a reload button: a DialogFrame from the "dialog" child, a
 * ButtonEdgeSkin from "reloadButton" and a TextSkin from "infoText", each built new and loaded
 * after the base class reads the element.
 */
package ui.reload;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.frame.DialogFrame;

import org.w3c.dom.Element;

public class ReloadDialog extends BaseSkin {

  public DialogFrame dialog;
  public ButtonEdgeSkin reloadButton;
  public TextSkin infoText;

  @Override
  public void load(ValueReader v, Element xml) {
    super.load(v, xml);
    ElementLookup e = new ElementLookup(xml);
    Element dialog = e.getChild("dialog");

    this.dialog = new DialogFrame();
    this.dialog.load(v, dialog);

    Element reloadButton = e.getChild("reloadButton");
    this.reloadButton = new ButtonEdgeSkin();
    this.reloadButton.load(v, reloadButton);

    Element infoText = e.getChild("infoText");
    this.infoText = new TextSkin();
    this.infoText.load(v, infoText);
  }
}
