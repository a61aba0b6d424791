/*
 * Builds the skin of a dialog with a text and a close button. The "dialog" child becomes a
 * DialogFrame with background, title and its own close button, "infoText" becomes a TextSkin and
 * "closeButton" becomes a ButtonEdgeSkin.
 */
package ui.closeinfo;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.frame.DialogFrame;

import org.w3c.dom.Element;

public class CloseInfoDialog extends BaseSkin {
  public DialogFrame dialog;
  public TextSkin infoText;
  public ButtonEdgeSkin closeButton;

  @Override
  public void load(ValueReader v, Element xml) {
    super.load(v, xml);
    ElementLookup e = new ElementLookup(xml);
    Element dialog = e.getChild("dialog");

    this.dialog = new DialogFrame();
    this.dialog.load(v, dialog);

    Element infoText = e.getChild("infoText");
    this.infoText = new TextSkin();
    this.infoText.load(v, infoText);

    Element closeButton = e.getChild("closeButton");
    // This button is separate from the ButtonSkin close button that DialogFrame loads inside the
    // frame.
    this.closeButton = new ButtonEdgeSkin();
    this.closeButton.load(v, closeButton);
  }
}
