/*
 * Checks a game's seat count against the seat range of the first size option, in array order,
 * found among the given GameOptions. The ranges are built once per instance.
 */
package app.table;

import app.game.rules.GameOption;
import app.game.model.GameStrategy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableSizeRules {

  private Map rangesByType = new HashMap();


  public TableSizeRules() {
    rangesByType.put(GameOption.HEADS_UP, createRange(0, 2));
    rangesByType.put(GameOption.SHORT_HANDED, createRange(3, 6));
    rangesByType.put(GameOption.FULL_TABLE, createRange(7, 10));
    rangesByType.put(GameOption.MULTI_TABLE, createRange(7, Integer.MAX_VALUE));
    rangesByType.put(GameOption.FIVE_SEATS, createRange(5, 5));
    rangesByType.put(GameOption.TEN_SEATS, createRange(10, 10));
  }

  private SeatRange createRange(int min, int max) {
    return new SeatRange(this, min, max);
  }

  /**
   * Options with no range are ignored, and if none has one, any seat count passes. With
   * [TEN_SEATS, HEADS_UP], TEN_SEATS is used, so 10 seats pass and 9 fail.
   */
  public boolean isValidFor(GameStrategy gs, GameOption[] options) {
    if (hasMatchingOption(options)) {
      GameOption go = findMatchingOption(options);
      SeatRange range = (SeatRange) rangesByType.get(go);
      return range.matches(gs);
    }
    else return true;//If there are no specifics about number of players, validate.
  }

  private GameOption findMatchingOption(GameOption[] options) {
    // retainAll keeps the options' order, so the first listed option with a range wins.
    // Overlapping ranges such as FULL_TABLE and MULTI_TABLE are never combined.
    List list = new ArrayList(Arrays.asList(options));
    list.retainAll(rangesByType.keySet());
    if (list.size() > 0) {
      return (GameOption) list.get(0);
    }
    else return null;
  }

  private boolean hasMatchingOption(GameOption[] options) {
    return findMatchingOption(options) != null;
  }


}
