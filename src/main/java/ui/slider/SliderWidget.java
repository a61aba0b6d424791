package ui.slider;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * A slider: its knob from the "button" child and its bar from the "bar" child; the buy-chips
 * dialog also draws its track from "sectionOne" (three parts), "sectionTwo" and "sectionThree",
 * with step buttons from "decreaseIcon" and "increaseIcon".
 */
public class SliderWidget extends BaseSkin {
  public ButtonSkin button;
  public ButtonEdgeSkin bar;
  public ButtonEdgeSkin sectionOne;
  public ImageSkin sectionTwo;
  public ImageSkin sectionThree;
  public ImageSkin decreaseIcon;
  public ImageSkin increaseIcon;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    ElementLookup lookup = new ElementLookup(element);
    button = new ButtonSkin();
    button.load(reader, lookup.find("button"));
    bar = new ButtonEdgeSkin();
    bar.load(reader, lookup.find("bar"));
    sectionOne = new ButtonEdgeSkin();
    sectionOne.load(reader, lookup.find("sectionOne"));
    sectionTwo = loadImage(reader, lookup.find("sectionTwo"));
    sectionThree = loadImage(reader, lookup.find("sectionThree"));
    decreaseIcon = loadImage(reader, lookup.find("decreaseIcon"));
    increaseIcon = loadImage(reader, lookup.find("increaseIcon"));
  }

  private static ImageSkin loadImage(ValueReader reader, Element element) {
    ImageSkin skin = new ImageSkin();
    skin.load(reader, element);
    return skin;
  }
}
