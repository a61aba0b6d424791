/*
 * Reads the tournament info tab's skin from an XML element. Base attributes come first, then one
 * child per field, found by the field's name, loads a fresh TextSkin or PanelSkin. The text and
 * panel helpers differ only in the skin type they create. Each load call replaces every field with
 * new objects, so skins held from an earlier load are no longer the pane's own.
 */
package maininfo;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * The main info tab of the tournament info pane: caption and value texts, and the background strips
 * behind its rows, each read from the child named like its field.
 */
public class MainInfoPane extends BaseSkin {
  /**
   * Twenty-seven text skins, assigned only in load, so each is null until load has run.
   */
  public TextSkin buyInCaption;
  public TextSkin startingStackCaption;
  public TextSkin prizePoolCaption;
  public TextSkin startDateHeadline;
  public TextSkin addonLabel;
  public TextSkin prizeStructureCaption;
  public TextSkin levelIncreaseCaption;
  public TextSkin gameTypeCaption;
  public TextSkin buyInValue;
  public TextSkin startingStackValue;
  public TextSkin prizePoolValue;
  public TextSkin levelValue;
  public TextSkin startDateValue;
  public TextSkin addonNote;
  public TextSkin description;
  public TextSkin gameTypeValue;
  public TextSkin levelIncreaseValue;
  public TextSkin blindLevelValue;
  public TextSkin rebuyCaption;
  public TextSkin rebuyValue;
  public TextSkin rebuyAmount;
  public TextSkin addonCaption;
  public TextSkin addonValue;
  public TextSkin prizeStructureValue;
  public TextSkin referenceTitle;
  public TextSkin referenceText;
  public TextSkin infoText;
  /**
   * Seven panel skins: six row backgrounds and the addon panel, also null before load.
   */
  public PanelSkin firstBackground;
  public PanelSkin secondBackground;
  public PanelSkin thirdBackground;
  public PanelSkin fourthBackground;
  public PanelSkin fifthBackground;
  public PanelSkin sixthBackground;
  public PanelSkin addonPanel;

  @Override
  public void load(ValueReader reader, Element element) {
    // Base attributes are read from the element itself; only the named children below go through
    // the lookup.
    super.load(reader, element);
    // One lookup over this element serves all 34 child searches below.
    ElementLookup lookup = new ElementLookup(element);
    buyInCaption = text(reader, lookup, "buyInCaption");
    startingStackCaption = text(reader, lookup, "startingStackCaption");
    prizePoolCaption = text(reader, lookup, "prizePoolCaption");
    startDateHeadline = text(reader, lookup, "startDateHeadline");
    addonLabel = text(reader, lookup, "addonLabel");
    prizeStructureCaption = text(reader, lookup, "prizeStructureCaption");
    levelIncreaseCaption = text(reader, lookup, "levelIncreaseCaption");
    gameTypeCaption = text(reader, lookup, "gameTypeCaption");
    buyInValue = text(reader, lookup, "buyInValue");
    startingStackValue = text(reader, lookup, "startingStackValue");
    prizePoolValue = text(reader, lookup, "prizePoolValue");
    levelValue = text(reader, lookup, "levelValue");
    startDateValue = text(reader, lookup, "startDateValue");
    addonNote = text(reader, lookup, "addonNote");
    description = text(reader, lookup, "description");
    gameTypeValue = text(reader, lookup, "gameTypeValue");
    levelIncreaseValue = text(reader, lookup, "levelIncreaseValue");
    blindLevelValue = text(reader, lookup, "blindLevelValue");
    rebuyCaption = text(reader, lookup, "rebuyCaption");
    rebuyValue = text(reader, lookup, "rebuyValue");
    rebuyAmount = text(reader, lookup, "rebuyAmount");
    addonCaption = text(reader, lookup, "addonCaption");
    addonValue = text(reader, lookup, "addonValue");
    prizeStructureValue = text(reader, lookup, "prizeStructureValue");
    referenceTitle = text(reader, lookup, "referenceTitle");
    referenceText = text(reader, lookup, "referenceText");
    infoText = text(reader, lookup, "infoText");
    // Panels are loaded in the same way as the texts; each call reads only the child with the
    // given name.
    firstBackground = panel(reader, lookup, "firstBackground");
    secondBackground = panel(reader, lookup, "secondBackground");
    thirdBackground = panel(reader, lookup, "thirdBackground");
    fourthBackground = panel(reader, lookup, "fourthBackground");
    fifthBackground = panel(reader, lookup, "fifthBackground");
    sixthBackground = panel(reader, lookup, "sixthBackground");
    addonPanel = panel(reader, lookup, "addonPanel");
  }

  /**
   * Builds a new TextSkin on each call, so no two fields share an instance, and loads it from the
   * child that the lookup finds under name.
   */
  private static TextSkin text(ValueReader reader, ElementLookup lookup, String name) {
    TextSkin skin = new TextSkin();
    skin.load(reader, lookup.find(name));
    return skin;
  }

  /**
   * Same steps as text, but creates a PanelSkin for the background and addon children.
   */
  private static PanelSkin panel(ValueReader reader, ElementLookup lookup, String name) {
    PanelSkin skin = new PanelSkin();
    skin.load(reader, lookup.find(name));
    return skin;
  }
}
