/*
 * Sets up the spread step of a transition. Every stack from toSeatId to the end of amounts gets
 * its amount and is shown fully transparent, without label, on the target seat's point. The slide
 * sound then plays once.
 */
package app.chips;

import java.awt.Point;

import credits.Credits;

import sound.SoundEffect;

class ArrangeChipsTask implements Runnable {

  final int toSeatId;
  final Credits[] amounts;
  final ChipStackView[] chips;
  final Point[] points;
  final ChipAnimator animator;
  
  ArrangeChipsTask(ChipAnimator animator, int toSeatId, Credits[] amounts, ChipStackView[] chips, Point[] points) {
    this.animator = animator;
    this.toSeatId = toSeatId;
    this.amounts = amounts;
    this.chips = chips;
    this.points = points;
  }

  @Override
  public void run() {
    for (int i = toSeatId; i < amounts.length; i++) {
      ChipStackView chip = chips[i];
      // All stacks start piled on points[toSeatId], not on their own points, which matches where
      // the spread tweens begin.
      chip.setLocation(points[toSeatId]);
      chip.setAmount(amounts[i]);
      chip.hideLabel();
      chip.setVisible(true);
      chip.setStackAlpha(0);
    }
    animator.events.playNow(SoundEffect.SLIDE_CHIPS);
  }
  
}
