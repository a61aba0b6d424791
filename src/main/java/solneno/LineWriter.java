/*
 * Supplies the platform line separator and helpers that end history lines with it.
 */
package solneno;

public class LineWriter {

  public static final String lineSeparator = System.getProperty("line.separator");

  static void newline(StringBuffer sb) {
    sb.append(lineSeparator);
  }

  static void writeLine(StringBuffer sb, String text) {
    sb.append(text);
    newline(sb);
  }

}
