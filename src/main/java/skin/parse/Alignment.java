/*
 * Anchor positions for text, parsed from the "align" attribute by exact constant name.
 */
package skin.parse;

public enum Alignment {
  LEFT,
  CENTER,
  RIGHT,
  TOP,
  BOTTOM,
  TOP_RIGHT,
  TOP_LEFT,
  BOTTOM_LEFT,
  BOTTOM_RIGHT
}
