/*
 * Start of the gather step: every stack is put on its own seat point and shown fully opaque
 * without label, then the slide sound plays once. Chips and points are paired by index, so points
 * needs at least chips.length entries.
 */
package app.chips;

import java.awt.Point;

import sound.SoundEffect;

class MoveChipsTask implements Runnable {

  final ChipStackView[] chips;
  final Point[] points;
  final ChipAnimator animator;
  
  MoveChipsTask(ChipAnimator animator, ChipStackView[] chips, Point[] points) {
    this.animator = animator;
    this.chips = chips;
    this.points = points;
  }

  @Override
  public void run() {
    for (int i = 0; i < chips.length; i++) {
      chips[i].setLocation(points[i]);
      chips[i].setStackAlpha(1);
      chips[i].hideLabel();
      chips[i].setVisible(true);
    }
    animator.events.playNow(SoundEffect.SLIDE_CHIPS);
  }
  
}
