/*
 * Cancel handler for the hide fade of a swap: the stack is hidden, set to zero and moved to
 * target, the point where its slide ended.
 */
package app.chips;

import java.awt.Point;

import credits.Credits;

class ResetChipTask implements Runnable {

  final ChipStackView chip;
  final Point target;
  final ChipAnimator animator;
  
  ResetChipTask(ChipAnimator animator, ChipStackView result, Point newPosition) {
    this.animator = animator;
    this.chip = result;
    this.target = newPosition;
  }

  @Override
  public void run() {
    chip.setVisible(false);
    chip.setAmount(new Credits(0L));
    chip.setLocation(target);
  }
  
}
