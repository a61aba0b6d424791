/*
 * First step of buildCollectChipAnimation: moves the stack to the given point, sets its amount and
 * shows it fully opaque with its label. Unlike ChipMoveController.placeChip, it shows the stack
 * even for a zero amount.
 */
package app.chips;

import java.awt.Point;

import credits.Credits;

class PlaceChipTask implements Runnable {

  final ChipStackView chip;
  final Point point;
  final Credits amount;
  final ChipAnimator animator;

  PlaceChipTask(ChipAnimator animator, ChipStackView chip, Point point, Credits amount) {
    this.animator = animator;
    this.chip = chip;
    this.point = point;
    this.amount = amount;
  }

  @Override
  public void run() {
    chip.setLocation(point);
    chip.setAmount(amount);
    chip.showLabel();
    chip.setStackAlpha(1);
    chip.setVisible(true);
    chip.showLabel();
  }

}
