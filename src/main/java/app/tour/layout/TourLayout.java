/*
 * Reads the tournament panel's skin from one element: after the base values, each field gets a new
 * part passed through child with the name of its child element. The two nested skins follow the
 * same scheme, except that StripSkin reads its images and width straight from attributes and
 * OffsetTexts adds an offset attribute to its three child texts.
 */
package app.tour.layout;

import java.awt.image.BufferedImage;

import app.tour.blindspanel.BlindsPanel;
import app.tour.playerrow.PlayerRowPanel;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Skin of the running-tournament panel of the tournament details: background, texts, the player
 * row, the blinds and center strips (three images stacked, with a width), the text offsets, the
 * blinds section, the icon, the emblem and the progress indicator. Each child is read from the
 * element named like its field.
 */
public class TourLayout extends BaseSkin {
  /**
   * Fields hold null until load runs.
   */
  public ImageSkin background;
  public TextSkin headerText;
  public TextSkin subtitleText;
  public TextSkin infoPanelText;
  public TextSkin messageText;
  public TextSkin timerText;
  public TextSkin bonusText;
  public TextSkin progressText;
  public TextSkin gameInfoText;
  public TextSkin infoText;
  public TextSkin extraInfoText;
  public TextSkin hintText;
  public TextSkin tickerText;
  public PlayerRowPanel playerRow;
  public StripSkin blindSpec;
  public StripSkin centerSpec;
  public OffsetTexts offsets;
  public BlindsPanel blinds;
  public ImageSkin iconSpec;
  public ImageSkin emblem;
  public PanelSkin progressSpec;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    ElementLookup lookup = new ElementLookup(element);
    // Each call hands child a new, unloaded part and keeps what it returns, so every load replaces
    // all twenty-one parts.
    background = child(new ImageSkin(), reader, lookup, "background");
    headerText = child(new TextSkin(), reader, lookup, "headerText");
    subtitleText = child(new TextSkin(), reader, lookup, "subtitleText");
    infoPanelText = child(new TextSkin(), reader, lookup, "infoPanelText");
    messageText = child(new TextSkin(), reader, lookup, "messageText");
    timerText = child(new TextSkin(), reader, lookup, "timerText");
    bonusText = child(new TextSkin(), reader, lookup, "bonusText");
    progressText = child(new TextSkin(), reader, lookup, "progressText");
    gameInfoText = child(new TextSkin(), reader, lookup, "gameInfoText");
    infoText = child(new TextSkin(), reader, lookup, "infoText");
    extraInfoText = child(new TextSkin(), reader, lookup, "extraInfoText");
    hintText = child(new TextSkin(), reader, lookup, "hintText");
    tickerText = child(new TextSkin(), reader, lookup, "tickerText");
    playerRow = child(new PlayerRowPanel(), reader, lookup, "playerRow");
    // Both strips are StripSkin parts, read from attributes of their own child elements rather
    // than from further children.
    blindSpec = child(new StripSkin(), reader, lookup, "blindSpec");
    centerSpec = child(new StripSkin(), reader, lookup, "centerSpec");
    // The OffsetTexts part reads its shift from the offset attribute of its own element.
    offsets = child(new OffsetTexts(), reader, lookup, "offsets");
    blinds = child(new BlindsPanel(), reader, lookup, "blinds");
    iconSpec = child(new ImageSkin(), reader, lookup, "iconSpec");
    emblem = child(new ImageSkin(), reader, lookup, "emblem");
    progressSpec = child(new PanelSkin(), reader, lookup, "progressSpec");
  }

  /** A strip of three images stacked top to bottom, from the attributes topImage, middleImage, bottomImage, and width. */
  public static class StripSkin extends BaseSkin {
    public BufferedImage topImage;
    public BufferedImage middleImage;
    public BufferedImage bottomImage;
    public int width;

    @Override
    public void load(ValueReader reader, Element element) {
      super.load(reader, element);
      // Images and width are read as attributes of this strip's own element, not of child
      // elements, so the strip needs no lookup.
      topImage = reader.parseImage(element.getAttribute("topImage"));
      middleImage = reader.parseImage(element.getAttribute("middleImage"));
      bottomImage = reader.parseImage(element.getAttribute("bottomImage"));
      width = reader.parseInt(element.getAttribute("width"));
    }
  }

  /** Three texts shifted right by the "offset" attribute. */
  public static class OffsetTexts extends BaseSkin {
    public TextSkin firstText;
    public TextSkin secondText;
    public TextSkin thirdText;
    /**
     * Private with a getter, unlike the public texts, so callers can read the offset but not
     * replace it.
     */
    private int offset;

    @Override
    public void load(ValueReader reader, Element element) {
      super.load(reader, element);
      ElementLookup lookup = new ElementLookup(element);
      firstText = child(new TextSkin(), reader, lookup, "firstText");
      secondText = child(new TextSkin(), reader, lookup, "secondText");
      thirdText = child(new TextSkin(), reader, lookup, "thirdText");
      // The offset attribute is parsed after the three texts are loaded; each load overwrites it.
      offset = reader.parseInt(element.getAttribute("offset"));
    }

    /**
     * Gives the offset from the most recent load, or 0 before any load, since an int field starts
     * at zero.
     */
    public int getOffset() {
      return offset;
    }
  }
}
