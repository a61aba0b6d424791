/*
 * Represents an amount of credits tagged with a CreditsType, with arithmetic, comparison and
 * formatting on it. Amounts are whole units, which the formatter reads as hundredths for money.
 * The amount -1 marks an unknown value, which must carry the don't-care type; add, subtract and
 * multiply pass it on as UNKNOWN. Binary operations resolve a common type through commonType: a
 * don't-care operand adopts the other operand's type, and any other mismatch fails a precondition.
 * Instances are immutable apart from a lazily cached hash, and text output goes through
 * CreditsFormatter.
 */
package credits;

import app.logging.Log;

import util.ChipCollection;
import util.HashCodes;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class Credits implements ChipCollection, Comparable
{
  /**
   * Holds the sentinel -1, which the constructor accepts only together with a don't-care type.
   */
  public static final Credits UNKNOWN = new Credits(-1, CreditsType.DONT_CARE_TYPE);
  public static final Credits ZERO     = new Credits(0,  CreditsType.DONT_CARE_TYPE);

  private final CreditsType type;
  private final long  amount;

  // lazily computed, -1 until first use
  private int hashCache = -1;

  public Credits(long amount)
  {
    this(amount, CreditsType.DONT_CARE_TYPE);
  }

  /**
   * Goes through getAmount, which rejects unknowns, so copying UNKNOWN fails its precondition.
   */
  public Credits(Credits credits)
  {
    this(credits.getAmount(), credits.getType());
  }

  /**
   * Requires an amount of at least -1 and a non-null type that is not the NULL_TYPE instance, and
   * allows -1 only with a don't-care type.
   */
  public Credits(long amount, CreditsType type)
  {
    Preconditions.assertTrue(amount >= -1, "Tried to create credits out of negative amount");
    Preconditions.assertNotNull(type);
    Preconditions.assertTrue(type.isSet(), "Must be valid credits type");
    Preconditions.assertTrue(amount != -1 || type.isDontCare(), "Undefined credits value must have do not care monetary type");
    this.amount = amount;
    this.type = type;
  }

  public long getAmount()
  {
    Preconditions.assertFalse(this.isUnknown(), "Cannot allow this value to be passed outside this class.");
    return amount;
  }

  public boolean isZero()
  {
    return amount == 0;
  }

  public boolean isUnknown()
  {
    return amount == -1;
  }

  public String format()
  {
    return CreditsFormatter.EXACT.format(this);
  }

  public String formatWith(CreditsFormatter formatter)
  {
    return formatter.format(this);
  }

  public Credits add(Credits value)
  {
    Preconditions.assertNotNull(value);
    // Unknown on either side wins before any type check.
    if (isUnknown() || value.isUnknown())
    {
      return UNKNOWN;
    }
    // A zero addend returns this at once, before the type check, so the result keeps this object's
    // type; otherwise 150 don't-care plus 50 real money gives 200 real money.
    if (value.getAmount() == 0)
    {
      return this;
    }
    CreditsType commonType = commonType(this, value);
    long newValue = getAmount() + value.getAmount();
    return new Credits(newValue, commonType);
  }


  public Credits subtract(Credits value)
  {
    Preconditions.assertNotNull(value);
    if (isUnknown() || value.isUnknown())
    {
      return UNKNOWN;
    }
    if (value.getAmount() == 0)
    {
      return this;
    }
    CreditsType commonType = commonType(this, value);
    long newValue = getAmount() - value.getAmount();
    // For example 50 minus 80 logs this warning and then yields 0 of the common type.
    if (newValue < 0)
    {
      // a negative result is only logged; the amount is clamped to zero below
      Log.getInstance().warn(this, "********Tried to subtract " + value.getAmount() + " from " + getAmount() + " *************");
    }
    // Clamping keeps the constructor's precondition satisfied; a result below -1 would otherwise
    // fail there.
    newValue = Math.max(0, newValue);
    return new Credits(newValue, commonType);

  }

  /**
   * Both bounds are inclusive, so 100 lies between 100 and 200. Only min and max are type-checked
   * against each other, not against this amount.
   */
  public boolean isBetween(Credits min, Credits max)
  {
    Preconditions.assertNotNull(min);
    Preconditions.assertNotNull(max);

    assertSameType(min, max);
    Preconditions.assertFalse(isUnknown() || min.isUnknown() || max.isUnknown(), "Cannot relate to interval with unknowns");
    return (getAmount() >= min.getAmount() && getAmount() <= max.getAmount());
  }

  /**
   * This and the following comparisons check types first, then reject unknowns, then compare the
   * raw amounts.
   */
  public boolean isGreaterThan(Credits value)
  {
    Preconditions.assertNotNull(value);
    assertSameType(this, value);
    Preconditions.assertFalse(isUnknown() || value.isUnknown(), "Cannot compare unknowns");
    return (amount > value.amount);
  }


  public boolean isGreaterOrEqual(Credits value)
  {
    Preconditions.assertNotNull(value);
    assertSameType(this, value);
    Preconditions.assertFalse(isUnknown() || value.isUnknown(), "Cannot compare unknowns");
    return (amount >= value.amount);
  }



  public boolean isLessThan(Credits value)
  {
    Preconditions.assertNotNull(value);
    assertSameType(this, value);
    Preconditions.assertFalse(isUnknown()||value.isUnknown(), "Cannot compare unknowns");
    return (amount < value.amount);
  }

  public boolean isLessOrEqual(Credits value)
  {
    Preconditions.assertNotNull(value);
    assertSameType(this, value);
    Preconditions.assertFalse(isUnknown() || value.isUnknown(), "Cannot compare unknowns");
    return (amount <= value.amount);
  }

  @Override
  public List getComponents() {
    List ret = new ArrayList();
    ret.add(Long.valueOf(amount));
    return ret;
  }

  /**
   * The divisor's getAmount call already rejects an unknown divisor, and a zero divisor fails the
   * positive-amount check.
   */
  public boolean isDivisibleBy(Credits credits)
  {
    Preconditions.assertNotNull(credits);
    Preconditions.assertTrue(credits.getAmount() > 0, "input must be larger than zero");
    assertSameType(this, credits);
    Preconditions.assertFalse(isUnknown() || credits.isUnknown(), "Cannot check devidability of unknowns");
    return getAmount() % credits.getAmount() == 0;
  }

  /**
   * Integer division truncates: 250 divided by 100 gives 2.
   */
  public long divide(Credits credits)
  {
    Preconditions.assertNotNull(credits);
    Preconditions.assertTrue(credits.getAmount() > 0, "input must be larger than zero");
    assertSameType(this, credits);
    Preconditions.assertFalse(isUnknown() || credits.isUnknown(), "Cannot check devidability of unknowns");
    return getAmount() / credits.getAmount();
  }

  /**
   * An empty array gives ZERO. The accumulator starts as zero of the first element's type, and
   * each element is checked against the running type; one unknown element makes the result
   * UNKNOWN.
   */
  public static Credits sum(Credits[] creditsToSum)
  {
    if (creditsToSum.length == 0)
    {
      return ZERO;
    }
    Credits sum = new Credits(0, creditsToSum[0].getType());
    for (int i = 0; i < creditsToSum.length; i++)
    {
      assertSameType(sum, creditsToSum[i]);
      sum = sum.add(creditsToSum[i]);
    }
    return sum;
  }

  /**
   * An empty array throws ArrayIndexOutOfBoundsException. Ties go to the later element because of
   * the greater-or-equal test, so [5, 9, 9] returns the second 9.
   */
  public static Credits max(Credits... amounts)
  {
    Credits max = amounts[0];
    for (Credits value : amounts)
    {
      if (value.isGreaterOrEqual(max))
      {
        assertSameType(max, value);
        max = value;
      }
    }
    return max;
  }

  /**
   * The strict less-than keeps the earliest of equal minima.
   */
  public static Credits min(Credits... amounts)
  {
    Credits min = amounts[0];
    for (Credits value : amounts)
    {
      if (value.isLessThan(min))
      {
        assertSameType(min, value);
        min = value;
      }
    }
    return min;
  }

  /**
   * The type is kept. A negative factor gives a negative product that the constructor rejects,
   * except -1 with a don't-care type.
   */
  public Credits multiply(int i)
  {
    if (isUnknown())
    {
      return UNKNOWN;
    }
    return new Credits(this.amount * i, this.type);
  }

  /**
   * A type mismatch is only logged here, not failed. Raw amounts are compared, so an unknown value
   * (-1) orders below zero. A non-Credits argument throws ClassCastException at the cast.
   */
  public int compareTo(Object arg0)
  {
    Credits target = (Credits) arg0;
    if (findCommonType(this, target) == null)
    {
      Log.getInstance().warn(this, "Credits: Compare credits with different monetary types");
    }

    if (amount < target.amount)
    {
      return -1;
    }
    else if (amount > target.amount)
    {
      return 1;
    }
    else
    {
      return 0;
    }
  }

  /**
   * Only the amount is compared, so 100 real money equals 100 play money; getComponents likewise
   * lists only the amount.
   */
  public boolean equals(Object arg0)
  {
    if (arg0 == this)
    {
      return true;
    }
    if (arg0 instanceof Credits)
    {
      return ((Credits)arg0).amount == amount;
    }
    return false;
  }

  private void computeHash()
  {
    hashCache = HashCodes.hashOf(this);
  }

  /**
   * -1 doubles as the not-yet-computed marker, so a real hash of -1 is recomputed on each call.
   */
  public int hashCode()
  {
    if (hashCache == -1)
    {
      computeHash();
    }
    return hashCache;
  }

  @Override
  public String toString()
  {
    return "Credits[" + format() + "]";
  }

  public boolean isRealMoney()
  {
    return type.isRealMoney();
  }
  public boolean isTournamentChips()
  {
    return type.isTournamentChips();
  }

  /**
   * The constructor's isSet precondition makes the same identity check, so every constructed
   * instance returns true.
   */
  public boolean hasType()
  {
    return type != CreditsType.NULL_TYPE;
  }

  public String getCurrencySign()
  {
    return CreditsFormatter.currencySignFor(this.type);
  }

  public CreditsType getType()
  {
    return type;
  }

  /**
   * The factory wraps the monetary type in a new CreditsType, which equals this type under
   * CreditsType.equals.
   */
  public CreditsFactory toFactory()
  {
    return new CreditsFactory(this.getType().getMonetaryType());
  }

  static void assertSameType(Credits first, Credits second)
  {
    commonType(first, second);
  }

  static CreditsType commonType(Credits first, Credits second)
  {
    CreditsType commonType = findCommonType(first, second);
    if (commonType == null)
    {
      Preconditions.fail("Tried to combine "+first+" with "+second);
    }
    return commonType;
  }

  /**
   * A first operand with the don't-care type takes precedence, so two don't-care values resolve to
   * don't-care; null means incompatible.
   */
  static CreditsType findCommonType(Credits first, Credits second)
  {
    Preconditions.assertTrue(first.hasType(), "CreditsType has to be specified");
    Preconditions.assertTrue(second.hasType(), "CreditsType has to be specified");
    if (first.isDontCare())
    {
      return second.getType();
    }
    if (second.isDontCare())
    {
      return first.getType();
    }
    if (first.hasSameType(second))
    {
      return first.getType();
    }
    return null;
  }

  boolean isDontCare()
  {
    return type.isDontCare();
  }

  private boolean hasSameType(Credits credits)
  {
    return type.equals((credits).type);
  }

  /**
   * Reads the fields directly with no type, unknown or zero checks; a zero divisor throws
   * ArithmeticException. For example 1234 mod 100 gives 34, typed like this value.
   */
  public Credits modulo(Credits input)
  {
    long amount = this.amount % input.amount;
    return this.toFactory().create(amount);
  }

  /**
   * For example 1234 rounded down to 100 gives 1234 minus 34, which is 1200.
   */
  public Credits roundDownTo(Credits factor)
  {
    Credits modulo = modulo(factor);
    return this.toFactory().create(amount - modulo.amount);
  }
}
