/*
 * Shape skin for a table. It adds two pairs of alternating row colors, one normal pair and one
 * dark pair, and a row height. The attributes "rowColor1" and "rowColor2" fill rowColor and
 * alternateRowColor, and "darkRowColor1" and "darkRowColor2" fill the dark pair.
 */
package skin.parse;

import java.awt.Color;

import org.w3c.dom.Element;

public class TableSkin extends ShapeSkin {
  public Color rowColor;
  public Color alternateRowColor;
  public Color darkRowColor;
  public Color darkAlternateRowColor;
  public int rowHeight;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    rowColor = reader.parseColor(element.getAttribute("rowColor1"));
    alternateRowColor = reader.parseColor(element.getAttribute("rowColor2"));
    darkRowColor = reader.parseColor(element.getAttribute("darkRowColor1"));
    darkAlternateRowColor = reader.parseColor(element.getAttribute("darkRowColor2"));
    // With ValueParser, a missing rowHeight gives 0 and a missing color gives null.
    rowHeight = reader.parseInt(element.getAttribute("rowHeight"));
  }
}
