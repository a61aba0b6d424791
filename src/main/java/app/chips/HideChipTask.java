/*
 * Cancel handler for a single-stack fade: it makes the stack invisible and leaves its amount and
 * location as they are.
 */
package app.chips;

class HideChipTask implements Runnable {

  final ChipStackView chip;
  final ChipAnimator animator;

  
  HideChipTask(ChipAnimator animator, ChipStackView chip) {
    this.animator = animator;
    this.chip = chip;
  }

  @Override
  public void run() {
    chip.setVisible(false);
  }
  
}
