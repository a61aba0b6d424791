/*
 * Font description read from a font table, before resolution: family, point size, AWT style
 * constant and antialias flag.
 */
package skin.parse;

public class FontSpec {
  public String family;
  public float size;
  public int style;
  public boolean antiAlias;

  @Override
  public String toString() {
    return ":" + size + ":" + style + ":" + family + ":" + antiAlias;
  }
}
