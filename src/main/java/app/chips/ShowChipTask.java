/*
 * Final step of a transition with no stacks after the target: the target stack gets its amount and
 * label and is shown. Its location and alpha are left as they are.
 */
package app.chips;

import credits.Credits;

class ShowChipTask implements Runnable {

  final ChipStackView chip;
  final Credits amount;
  final ChipAnimator animator;

  ShowChipTask(ChipAnimator animator, ChipStackView chip, Credits amount) {
    this.animator = animator;
    this.chip = chip;
    this.amount = amount;
  }

  @Override
  public void run() {
    chip.setAmount(amount);
    chip.showLabel();
    chip.setVisible(true);
  }

}
