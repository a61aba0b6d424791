/*
 * Range matcher that passes a not-initialized message to Preconditions.check and then always
 * returns false.
 */
package app.game.rules;

import app.util.Preconditions;

public class UninitializedRange implements RangeMatcher
{
  public UninitializedRange()
  {
  }

  public boolean matches(Integer from, Integer to)
  {
    Preconditions.check(this + " has not been initialized yet.");

    return false;
  }
}
