/*
 * Axis of a slider skin, parsed by exact constant name from "orientation".
 */
package skin.parse;

public enum Orientation {
  HORIZONTAL,
  VERTICAL
}
