/*
 * Forwards each Float a tween reports to the stack's chip-image opacity; a non-Float value makes
 * the cast in report throw ClassCastException.
 */
package app.chips;

import animation.Reporter;

final class ChipFadeListener implements Reporter {

  private ChipStackView chip;

  ChipFadeListener(ChipStackView chip) {
    this.chip = chip;
  }

  public void onAlpha(Float alpha) {
    chip.setStackAlpha(alpha.floatValue());
  }

  @Override
  public void report(Object obj) {
    onAlpha((Float) obj);
  }
  
}
