/*
 * Enumerates the kinds of value an amount can be and converts wire codes and abbreviations into
 * them. Play and real money count as money, which decides whether the formatter shows a currency
 * sign. Each constant carries a fixed descriptive label.
 */
package credits;

import app.util.Preconditions;

public enum MonetaryType
{
  NULL ("null"),
  DONT_CARE ("Don't care"),
  PLAY_MONEY ("Play money"),
  REAL_MONEY ("Real money"),
  TOURNAMENT_CHIPS ("Chips"),
  ;

  private String label;

  MonetaryType(String label)
  {
    this.label = label;
  }

  public boolean isRealMoney()
  {
    return this.equals(REAL_MONEY);
  }

  public boolean isPlayMoney()
  {
    return this.equals(PLAY_MONEY);
  }

  public boolean isMoney()
  {
    return isPlayMoney() || isRealMoney();
  }

  /**
   * Matching ignores case. Any other text gives NULL, and a null argument throws
   * NullPointerException.
   */
  public static MonetaryType fromAbbreviation(String type)
  {
    if (type.equalsIgnoreCase("RM")) {
        return REAL_MONEY;
      }
    else if (type.equalsIgnoreCase("PM")) {
        return PLAY_MONEY;
      }
    else if (type.equalsIgnoreCase("TC")) {
        return TOURNAMENT_CHIPS;
      }
    else {
        return NULL;
      }
  }

  /**
   * Only 0 and 1 are known; other codes go to Preconditions.fail, and null is returned if that
   * call returns.
   */
  public static MonetaryType fromTourByte(byte cashType)
  {
    switch (cashType)
    {
      case 0:
        return REAL_MONEY;
      case 1:
        return PLAY_MONEY;
      default:
        Preconditions.fail("Unknown tour-server-side monetary type: "+cashType);
        return null;
    }
  }

  /**
   * Unlike the tour codes, the core codes also map 2 to tournament chips.
   */
  public static MonetaryType fromCoreInt(int cashType)
  {
    switch (cashType)
    {
      case 0:
        return REAL_MONEY;
      case 1:
        return PLAY_MONEY;
      case 2:
        return TOURNAMENT_CHIPS;
      default:
        Preconditions.fail("Unknown core-server-side monetary type: "+cashType);
        return null;
    }
  }
  /**
   * Same codes as fromTourByte, but unknown values throw directly.
   */
  public static MonetaryType fromTourInt(int cashType)
  {
    switch (cashType)
    {
      case 0:
        return REAL_MONEY;
      case 1:
        return PLAY_MONEY;
      default:
        throw new RuntimeException("Unknown tour-server-side monetary type: "+cashType);
    }
  }

  public String getLabel()
  {
    return label;
  }
}
