/*
 * Formats every chip amount in the history through one shared exact US credits format.
 */
package solneno;

import credits.Credits;
import credits.CreditsFormatter;

public class ChipFormatter {

  public static String format(Credits credit) {
    return CreditsFormatter.EXACT_US.format(credit);
  }
}
