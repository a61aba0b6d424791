/*
 * Tests whether a fixed player range overlaps a range given at call time.
 */
package app.game.rules;

public class RangePredicate implements RangeMatcher
{
  private final Integer minPlayers;
  private final Integer maxPlayers;

  public RangePredicate(Integer minPlayers, Integer maxPlayers)
  {
    this.minPlayers = minPlayers;
    this.maxPlayers = maxPlayers;
  }

  public boolean matches(Integer from, Integer to)
  {
    // Inclusive overlap: with bounds 3..6, the pair 5..8 matches (3<=8, 6>=5), while 7..10 does
    // not (6>=7 fails).
    return minPlayers <= to && maxPlayers >= from;
  }

  public String toString()
  {
    return String.format("RangePredicate<%s, %s>", minPlayers, maxPlayers);
  }
}
