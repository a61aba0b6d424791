/*
 * Cancel handler of the spread step. It only shows the labels of stacks from toSeatId to the end
 * of amounts. Their visibility, location and alpha stay as the cancelled animation left them.
 */
package app.chips;

import credits.Credits;

class ShowChipsTask implements Runnable {

  final int toSeatId;
  final Credits[] amounts;
  final ChipStackView[] chips;
  final ChipAnimator animator;
  
  ShowChipsTask(ChipAnimator animator, int toSeatId, Credits[] amounts, ChipStackView[] chips) {
    this.animator = animator;
    this.toSeatId = toSeatId;
    this.amounts = amounts;
    this.chips = chips;
  }

  @Override
  public void run() {
    for (int i = toSeatId; i < amounts.length; i++) {
      chips[i].showLabel();
    }
  }
  
}
