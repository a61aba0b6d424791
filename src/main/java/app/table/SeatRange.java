/*
 * Inclusive seat-count range for one table size option.
 */
package app.table;

import app.game.model.GameStrategy;

class SeatRange {

  private int min;
  private int max;
  final TableSizeRules outer;

  public SeatRange(TableSizeRules outer, int min, int max) {
    this.outer = outer;
    this.min = min;
    this.max = max;
  }

  /**
   * Both ends count: a 3-to-6 range accepts 3 and 6 but not 7.
   */
  public boolean matches(GameStrategy gs) {
    return gs.getSeatCount() >= min && gs.getSeatCount() <= max;
  }

}
