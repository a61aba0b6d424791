/*
 * Loads a dialog skin made of a DialogFrame, read from the "dialog" child, and a PanelSkin area,
 * read from "htmlArea", after the base class reads the element itself.
 */
package ui.html;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;
import ui.frame.DialogFrame;

import org.w3c.dom.Element;

public class HtmlDialog extends BaseSkin {
  public DialogFrame dialog;
  public PanelSkin htmlArea;

  @Override
  public void load(ValueReader v, Element xml) {
    super.load(v, xml);
    ElementLookup e = new ElementLookup(xml);
    Element dialog = e.getChild("dialog");

    this.dialog = new DialogFrame();
    this.dialog.load(v, dialog);

    Element htmlArea = e.getChild("htmlArea");
    this.htmlArea = new PanelSkin();
    this.htmlArea.load(v, htmlArea);
  }
}
