package ui.slider;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * A slider: its knob from the "button" child and its bar from the "bar" child.
 */
public class SliderWidget extends BaseSkin {
  public ButtonSkin button;
  public ButtonEdgeSkin bar;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    ElementLookup lookup = new ElementLookup(element);
    button = new ButtonSkin();
    button.load(reader, lookup.find("button"));
    bar = new ButtonEdgeSkin();
    bar.load(reader, lookup.find("bar"));
  }
}
