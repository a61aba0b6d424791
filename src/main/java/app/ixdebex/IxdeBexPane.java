/*
 * Loads the pane's skin from an XML element: first the base skin values, then four ButtonEdgeSkin
 * buttons, each read from the child found by its field's name.
 */
package app.ixdebex;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * The lobby's IxdeBex pane: one game button a game, each read from the child named like its field.
 */
public class IxdeBexPane extends BaseSkin {
  public ButtonEdgeSkin texasButton;
  public ButtonEdgeSkin omahaButton;
  public ButtonEdgeSkin fiveCardDrawButton;
  public ButtonEdgeSkin sevenCardStudButton;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    ElementLookup lookup = new ElementLookup(element);
    texasButton = button(reader, lookup, "texasButton");
    omahaButton = button(reader, lookup, "omahaButton");
    fiveCardDrawButton = button(reader, lookup, "fiveCardDrawButton");
    sevenCardStudButton = button(reader, lookup, "sevenCardStudButton");
  }

  /**
   * Each call makes a new ButtonEdgeSkin, so loading the pane again replaces every button instead
   * of reusing the old one.
   */
  private static ButtonEdgeSkin button(ValueReader reader, ElementLookup lookup, String name) {
    ButtonEdgeSkin skin = new ButtonEdgeSkin();
    skin.load(reader, lookup.find(name));
    return skin;
  }
}
