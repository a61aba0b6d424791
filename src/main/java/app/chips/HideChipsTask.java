/*
 * Cancel handler for the fade-out of all stacks: each stack is hidden and set to zero, which
 * rebuilds its chip model and label through setAmount.
 */
package app.chips;

import credits.Credits;

class HideChipsTask implements Runnable {

  final ChipStackView[] chips;
  final ChipAnimator animator;
  
  HideChipsTask(ChipAnimator animator, ChipStackView[] chips) {
    this.animator = animator;
    this.chips = chips;
  }

  @Override
  public void run() {
    for (ChipStackView stack : chips) {
      stack.setVisible(false);
      stack.setAmount(new Credits(0L));
    }
  }
  
}
