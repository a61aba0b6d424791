/*
 * Start of a swap. chip takes its new amount and is shown only when that amount is nonzero.
 * otherChip is placed on otherPoint with its own amount, fully opaque and without label, ready for
 * the slide tween to move it. The slide sound then plays once.
 */
package app.chips;

import java.awt.Point;

import credits.Credits;

import sound.SoundEffect;

class SlideChipTask implements Runnable {

  final ChipStackView chip;
  final Credits amount;
  final ChipStackView otherChip;
  final Point otherPoint;
  final Credits otherAmount;
  final ChipAnimator animator;
  
  SlideChipTask(ChipAnimator animator, ChipStackView chip, Credits amount, ChipStackView otherChip, Point otherPoint, Credits otherAmount) {
    this.animator = animator;
    this.chip = chip;
    this.amount = amount;
    this.otherChip = otherChip;
    this.otherPoint = otherPoint;
    this.otherAmount = otherAmount;
  }

  @Override
  public void run() {
    chip.setVisible(!amount.isZero());
    chip.setAmount(amount);

    otherChip.setLocation(new Point(otherPoint));
    otherChip.setAmount(otherAmount);
    otherChip.setVisible(true);
    otherChip.setStackAlpha(1);
    otherChip.hideLabel();
    animator.events.playNow(SoundEffect.SLIDE_CHIPS);
  }
  
}
