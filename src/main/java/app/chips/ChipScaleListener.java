/*
 * Passes each Float a tween reports to the stack's setProgress, which moves its chips between
 * their source and destination layouts.
 */
package app.chips;

import animation.Reporter;

class ChipScaleListener implements Reporter {

  final ChipStackView chip;
  final ChipAnimator animator;
  
  ChipScaleListener(ChipAnimator animator, ChipStackView chip) {
    this.animator = animator;
    this.chip = chip;
  }

  public void onProgress(Float progress) {
    chip.setProgress(progress.floatValue());
  }

  @Override
  public void report(Object obj) {
    onProgress((Float) obj);
  }
  
}
