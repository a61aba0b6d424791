/*
 * Moves a stack to each Point a tween reports; a non-Point value makes the cast in report throw
 * ClassCastException.
 */
package app.chips;

import java.awt.Point;

import animation.Reporter;

final class ChipMoveListener implements Reporter {

  private ChipStackView chip;

  ChipMoveListener(ChipStackView chip) {
    this.chip = chip;
  }

  public void onPoint(Point location) {
    chip.setLocation(location);
  }

  @Override
  public void report(Object obj) {
    onPoint((Point) obj);
  }
  
}
