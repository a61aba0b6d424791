/*
 * Builds a scroll bar skin. It reads the shared BaseSkin attributes from the scroll bar element
 * itself, then loads seven parts from named child elements. Those children map as follows: "bar"
 * to track, "top" to topEnd, "middle" to thumb, "bottom" to bottomEnd, "drag" to dragArea, and
 * "upButton" and "downButton" to the two button skins. Each load replaces every part with a new
 * object.
 */
package skin.scrollbar;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.SliderSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ScrollBarSkin extends BaseSkin {
  public SliderSkin track;
  public ImageSkin topEnd;
  public SliderSkin thumb;
  public ImageSkin bottomEnd;
  public ImageSkin dragArea;
  public ButtonSkin upButton;
  public ButtonSkin downButton;

  @Override
  public void load(ValueReader reader, Element element) {
    // The scroll bar's own position, scale and properties come from its element. The parts below
    // each carry their own.
    super.load(reader, element);

    ElementLookup lookup = new ElementLookup(element);
    Element barElement = lookup.find("bar");
    track = new SliderSkin();
    track.load(reader, barElement);

    Element topElement = lookup.find("top");
    topEnd = new ImageSkin();
    topEnd.load(reader, topElement);

    Element middleElement = lookup.find("middle");
    thumb = new SliderSkin();
    thumb.load(reader, middleElement);

    Element bottomElement = lookup.find("bottom");
    bottomEnd = new ImageSkin();
    bottomEnd.load(reader, bottomElement);

    Element dragElement = lookup.find("drag");
    dragArea = new ImageSkin();
    dragArea.load(reader, dragElement);

    Element upButtonElement = lookup.find("upButton");
    upButton = new ButtonSkin();
    upButton.load(reader, upButtonElement);

    Element downButtonElement = lookup.find("downButton");
    downButton = new ButtonSkin();
    downButton.load(reader, downButtonElement);
  }
}
