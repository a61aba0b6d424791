/*
 * Skin for a text element: string key, box size, font, fill and outline colors, multiline and
 * editable flags, and alignment. load reads them after the BaseSkin attributes, and it is also
 * used by ButtonSkin to read a caption from the button's own element.
 */
package skin.parse;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

import org.w3c.dom.Element;

public class TextSkin extends BaseSkin {
  public String key;
  public Dimension size;
  public FontInfo fontInfo;
  public Color color;
  public Color outlineColor;
  public boolean multiline;
  public Alignment alignment;
  public boolean editable;

  public TextSkin() {
  }

  /**
   * The anchor becomes the BaseSkin position. Scale, properties and uniqueName are left at their
   * defaults.
   */
  public TextSkin(
      Point anchor,
      String key,
      Dimension size,
      FontInfo fontInfo,
      Color color,
      Color outlineColor,
      boolean multiline,
      Alignment alignment,
      boolean editable) {
    super(anchor);
    this.key = key;
    this.size = size;
    this.fontInfo = fontInfo;
    this.color = color;
    this.outlineColor = outlineColor;
    this.multiline = multiline;
    this.alignment = alignment;
    this.editable = editable;
  }

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    // The key goes through parseString, so the implementation decides what the stored key is,
    // rather than the raw "stringKey" text.
    key = reader.parseString(element.getAttribute("stringKey"));
    size = reader.parseDimension(element.getAttribute("size"));
    // The font is resolved from the "textType" attribute by the reader's parseFontInfo.
    fontInfo = reader.parseFontInfo(element.getAttribute("textType"));
    color = reader.parseColor(element.getAttribute("color"));
    outlineColor = reader.parseColor(element.getAttribute("outlineColor"));
    multiline = reader.parseBoolean(element.getAttribute("multiline"));
    // The editable flag is read from the "input" attribute.
    editable = reader.parseBoolean(element.getAttribute("input"));
    alignment = reader.parseAlignment(element.getAttribute("align"));
  }
}
