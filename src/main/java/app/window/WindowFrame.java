/*
 * Loads a window frame skin from five named children: a slider background, a left image, minimize
 * and maximize images, and a label text.
 */
package app.window;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.SliderSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * The class does not extend BaseSkin and load calls no super load, so only the named children are
 * loaded. The fields stay null until load is called.
 */
public class WindowFrame {
  public SliderSkin background;

  public ImageSkin left;

  public ImageSkin minimizeButton;
  public ImageSkin maximizeButton;

  public TextSkin label;

  public WindowFrame() {}

  public void load(ValueReader reader, Element elem) {
    ElementLookup e = new ElementLookup(elem);

    Element backgroundElem = e.child("background");
    this.background = new SliderSkin();
    this.background.load(reader, backgroundElem);

    Element leftElem = e.child("left");
    this.left = new ImageSkin();
    this.left.load(reader, leftElem);

    Element minimizeButtonElem = e.child("minimizeButton");
    this.minimizeButton = new ImageSkin();
    this.minimizeButton.load(reader, minimizeButtonElem);

    Element maximizeButtonElem = e.child("maximizeButton");
    this.maximizeButton = new ImageSkin();
    this.maximizeButton.load(reader, maximizeButtonElem);

    Element labelElem = e.child("label");
    this.label = new TextSkin();
    this.label.load(reader, labelElem);
  }
}
