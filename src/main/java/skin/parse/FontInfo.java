/*
 * Pairs a resolved AWT font with a flag saying whether text drawn in it is antialiased.
 */
package skin.parse;

import java.awt.Font;

public class FontInfo {
  public Font font;
  public boolean antiAlias;

  public FontInfo(Font font, boolean antiAlias) {
    this.font = font;
    this.antiAlias = antiAlias;
  }
}
