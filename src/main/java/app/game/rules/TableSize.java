package app.game.rules;

import java.util.LinkedList;
import java.util.List;

/**
 * Bounds are inclusive. FULL_TABLE and MULTI_TABLE both start at 7, so one range can yield several
 * options.
 */
public enum  TableSize implements RangeMatcher
{
  ALL(Integer.MIN_VALUE,Integer.MAX_VALUE, GameOption.ANY_SEATS),
  HEADS_UP(2,2, GameOption.HEADS_UP),
  SHORT_HANDED(3,6, GameOption.SHORT_HANDED),
  FULL_TABLE(7,10, GameOption.FULL_TABLE),
  MULTI_TABLE(7,Integer.MAX_VALUE, GameOption.MULTI_TABLE);

  private final RangePredicate range;
  private final GameOption tournamentType;

  TableSize(int minPlayers, int maxPlayers, GameOption tournamentType)
  {
    this.range = new RangePredicate(minPlayers, maxPlayers);
    this.tournamentType = tournamentType;
  }

  public boolean matches(Integer from, Integer to)
  {
    return range.matches(from, to);
  }

  /**
   * Given a pair of table sizes, find all game option value represented by
   * all table sizes that match the given table size range.
   * @return List of gameoptions
   */
  public static List matchingTypes(Integer from, Integer to)
  {
    List list = new LinkedList();
    for (TableSize tableSize : TableSize.values())
    {
      if(tableSize.matches(from,to))
      {
        list.add(tableSize.tournamentType);
      }
    }

    if(list.isEmpty())
    {
      list.add(GameOption.NO_MATCHING_TOURNAMENT_PLAYERS_PREDICATE);
    }
    return list;
  }
}
