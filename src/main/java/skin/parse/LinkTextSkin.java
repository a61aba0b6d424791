/*
 * Text skin for a link. It adds a color for each of three states and a link key to the TextSkin
 * attributes, and reads them after the text attributes.
 */
package skin.parse;

import java.awt.Color;

import org.w3c.dom.Element;

public class LinkTextSkin extends TextSkin {
  public Color normalColor;
  public Color pressedColor;
  public Color rolloverColor;
  public String linkKey;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    normalColor = reader.parseColor(element.getAttribute("normalColor"));
    pressedColor = reader.parseColor(element.getAttribute("pressedColor"));
    rolloverColor = reader.parseColor(element.getAttribute("rolloverColor"));
    // This is stored as the raw attribute, not passed through the reader, so an absent attribute
    // gives the DOM's empty string.
    linkKey = element.getAttribute("linkKey");
  }
}
