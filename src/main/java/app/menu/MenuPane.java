/*
 * Fills a menu skin from one element. BaseSkin reads the element itself, and then fifteen children
 * are loaded in field order into new ImageSkin, TextSkin and BaseSkin objects that share one
 * ValueReader. Each field is paired with the child element of the same name, so renaming one side
 * alone breaks that pairing.
 */
package app.menu;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class MenuPane extends BaseSkin {
  public ImageSkin background;
  /**
   * The five line images are separate ImageSkin objects, each loaded from its own element, lineA
   * through lineE.
   */
  public ImageSkin lineA;
  public ImageSkin lineB;
  public ImageSkin lineC;
  public ImageSkin lineD;
  public ImageSkin lineE;
  public TextSkin text;
  /**
   * buttonArrowOver and buttonArrow are two independent images read from separate elements.
   */
  public ImageSkin buttonArrowOver;
  public ImageSkin buttonArrow;
  public TextSkin buttonHeader;
  public TextSkin buttonText;
  /**
   * The four position fields are plain BaseSkin objects, so they carry only what BaseSkin reads
   * from their elements and no image or text settings.
   */
  public BaseSkin sngPos;
  public BaseSkin tourPos;
  public BaseSkin playPos;
  public BaseSkin cashierPos;

  @Override
  public void load(ValueReader reader, Element elem) {
    // The menu element's own values are read before any child is loaded.
    super.load(reader, elem);
    ElementLookup e = new ElementLookup(elem);

    Element backgroundElem = e.child("background");
    this.background = new ImageSkin();
    this.background.load(reader, backgroundElem);

    Element lineAElem = e.child("lineA");
    this.lineA = new ImageSkin();
    this.lineA.load(reader, lineAElem);

    Element lineBElem = e.child("lineB");
    this.lineB = new ImageSkin();
    this.lineB.load(reader, lineBElem);

    Element lineCElem = e.child("lineC");
    this.lineC = new ImageSkin();
    this.lineC.load(reader, lineCElem);

    Element lineDElem = e.child("lineD");
    this.lineD = new ImageSkin();
    this.lineD.load(reader, lineDElem);

    Element lineEElem = e.child("lineE");
    this.lineE = new ImageSkin();
    this.lineE.load(reader, lineEElem);

    Element textElem = e.child("text");
    this.text = new TextSkin();
    this.text.load(reader, textElem);

    Element buttonArrowOverElem = e.child("buttonArrowOver");
    this.buttonArrowOver = new ImageSkin();
    this.buttonArrowOver.load(reader, buttonArrowOverElem);

    Element buttonArrowElem = e.child("buttonArrow");
    this.buttonArrow = new ImageSkin();
    this.buttonArrow.load(reader, buttonArrowElem);

    Element buttonHeaderElem = e.child("buttonHeader");
    this.buttonHeader = new TextSkin();
    this.buttonHeader.load(reader, buttonHeaderElem);

    Element buttonTextElem = e.child("buttonText");
    this.buttonText = new TextSkin();
    this.buttonText.load(reader, buttonTextElem);

    Element sngPosElem = e.child("sngPos");
    this.sngPos = new BaseSkin();
    this.sngPos.load(reader, sngPosElem);

    Element tourPosElem = e.child("tourPos");
    this.tourPos = new BaseSkin();
    this.tourPos.load(reader, tourPosElem);

    Element playPosElem = e.child("playPos");
    this.playPos = new BaseSkin();
    this.playPos.load(reader, playPosElem);

    Element cashierPosElem = e.child("cashierPos");
    this.cashierPos = new BaseSkin();
    this.cashierPos.load(reader, cashierPosElem);
  }
}
