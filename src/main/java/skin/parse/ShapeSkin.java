/*
 * Skin for a drawn shape: size, fill and line colors, line thickness and alpha, read after
 * BaseSkin's attributes. With ValueParser, a missing size or color gives null and a missing
 * thickness or alpha gives 0.
 */
package skin.parse;

import java.awt.Color;
import java.awt.Dimension;

import org.w3c.dom.Element;

public class ShapeSkin extends BaseSkin {
  public Dimension size;
  public Color lineColor;
  public Color fillColor;
  public float lineThickness;
  public float alpha;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    size = reader.parseDimension(element.getAttribute("size"));
    fillColor = reader.parseColor(element.getAttribute("fillColor"));
    lineColor = reader.parseColor(element.getAttribute("lineColor"));
    lineThickness = reader.parseFloat(element.getAttribute("lineThickness"));
    alpha = reader.parseFloat(element.getAttribute("alpha"));
  }
}
