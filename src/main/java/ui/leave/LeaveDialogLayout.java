/*
 * Reads a dialog's background image, its title and body text skins and a ButtonEdgeSkin from the
 * child elements of one skin element. The inherited base values are read from the element itself
 * first.
 */
package ui.leave;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class LeaveDialogLayout extends BaseSkin {
  public ImageSkin background;
  public TextSkin title;
  public TextSkin text;
  public ButtonEdgeSkin leaveButton;
  
  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    
    ElementLookup lookup = new ElementLookup(element);
    
    Element background = lookup.find("background");
    this.background = new ImageSkin();
    this.background.load(reader, background);
    Element title = lookup.find("title");
    this.title = new TextSkin();
    this.title.load(reader, title);
    Element text = lookup.find("text");
    this.text = new TextSkin();
    this.text.load(reader, text);
    // The button uses ButtonEdgeSkin rather than ImageSkin, so its element is parsed by that
    // type's own load.
    Element leaveButton = lookup.find("leaveButton");
    this.leaveButton = new ButtonEdgeSkin();
    this.leaveButton.load(reader, leaveButton);
  }
}
