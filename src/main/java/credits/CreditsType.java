/*
 * Wraps a MonetaryType as the type tag carried by Credits, with shared constants for the null,
 * don't-care, chip and real-money tags. Equality and hashing depend only on the monetary type, so
 * separately built instances over the same MonetaryType are equal, while isSet compares identity
 * with NULL_TYPE.
 */
package credits;

import util.ChipCollection;
import util.HashCodes;

import java.util.ArrayList;
import java.util.List;

public final class CreditsType implements ChipCollection
{

  public static final CreditsType NULL_TYPE = new CreditsType(MonetaryType.NULL);
  public static final CreditsType DONT_CARE_TYPE = new CreditsType(MonetaryType.DONT_CARE);
  public static final CreditsType CHIPS_TYPE = new CreditsType(MonetaryType.TOURNAMENT_CHIPS);
  public static final CreditsType REAL_MONEY_TYPE = new CreditsType(MonetaryType.REAL_MONEY);

  private final MonetaryType monetaryType;

  private int hashCache = -1;

  public CreditsType(MonetaryType monetaryType)
  {
    this.monetaryType = monetaryType;
  }

  public boolean isSet()
  {
    // Identity check: a freshly built CreditsType over MonetaryType.NULL counts as set even though
    // it equals NULL_TYPE.
    return this != NULL_TYPE;
  }

  public boolean isDontCare()
  {
    // Uses equals, so any instance over DONT_CARE counts, including those CreditsFactory builds.
    return this.equals(DONT_CARE_TYPE);
  }

  private void computeHash()
  {
    hashCache = HashCodes.hashOf(this);
  }

  public int hashCode()
  {
    // -1 marks the hash as not yet computed.
    if (hashCache == -1)
    {
      computeHash();
    }
    return hashCache;
  }

  public boolean equals(Object o)
  {
    if (o == this)
    {
      return true;
    }
    if (o instanceof CreditsType)
    {
      return ((CreditsType) o).monetaryType == monetaryType;
    }
    return false;
  }

  public String toString()
  {
    return "[" + monetaryType + "]";
  }

  @Override
  public List getComponents()
  {
    List ret = new ArrayList();
    ret.add(monetaryType);
    return ret;
  }

  public boolean isRealMoney()
  {
    return monetaryType.equals(MonetaryType.REAL_MONEY);
  }

  public boolean isTournamentChips()
  {
    return monetaryType.equals(MonetaryType.TOURNAMENT_CHIPS);
  }

  public MonetaryType getMonetaryType()
  {
    return monetaryType;
  }
}
