/*
 * Builds Credits of one fixed type, either from a raw amount or by parsing user text, with
 * tournament-chips input left unscaled.
 */
package credits;

public class CreditsFactory
{
  private CreditsType type;

  public CreditsFactory(MonetaryType monetaryType)
  {
    this(new CreditsType(monetaryType));
  }

  public CreditsFactory(CreditsType type)
  {
    this.type = type;

  }

  public static CreditsFactory forTournamentChips()
  {
    return new CreditsFactory(MonetaryType.TOURNAMENT_CHIPS);
  }

  public Credits create(long amount)
  {
    return new Credits(amount, type);
  }

  /**
   * Commas become dots, and if two dots remain the first is dropped: "1,234.56" becomes "1234.56",
   * which money types scale to 123456. Text that fails to parse gives zero, and a null argument
   * throws at replaceAll.
   */
  public Credits parse(String toParse)
  {
    long amount = 0;
    try
      {
        String amountString = toParse.replaceAll(",", ".");
        int firstPointIndex = amountString.indexOf(".");
        if (firstPointIndex != -1)
          if(amountString.indexOf(".", firstPointIndex + 1) != -1)
            amountString = amountString.replaceFirst("[.]", "");
        double tmp = Double.parseDouble(amountString);
        if (!type.isTournamentChips())
          tmp *= 100;
        amount = Math.round(tmp);
      }
    catch (NumberFormatException e)
      {
        // unparsable input yields zero credits
      }
    return new Credits(amount, type);
  }

  public CreditsType getType()
  {
    return type;
  }
}
