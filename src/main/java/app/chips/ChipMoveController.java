/*
 * Starts chip animations on a ModifierRunner using the seat points it holds, and defers
 * single-chip placements while a multi-stack transition runs. transitionChips records the
 * transition in current and passes this controller as its callback. queueOrMoveChip places a chip
 * at once unless current is unfinished, otherwise it queues the move. invoke places queued moves
 * in arrival order and empties the queue.
 */
package app.chips;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import animation.Callback2;
import animation.Modifier;
import animation.ModifierRunner;

import credits.Credits;

public class ChipMoveController implements Callback2 {

  private Point[] fromPoints;
  private Point[] toPoints;

  private final ModifierRunner runner;
  private final ChipAnimator animator;
  private Modifier current;
  /**
   * PendingChipMove plans waiting for the current transition.
   */
  private List pending;

  public ChipMoveController(Point[] fromPoints, Point[] toPoints, ChipAnimator animator, ModifierRunner runner) {
    this.animator = animator;
    this.fromPoints = fromPoints;
    this.toPoints = toPoints;
    this.runner = runner;

    this.pending = new ArrayList();
  }

  /**
   * Only transitionChips sets current, so animations started by moveChipBetween or moveChipTo
   * never cause a move to be queued.
   */
  public void queueOrMoveChip(int fromSeatId, ChipStackView chip, Credits amount) {
    if (!isBusy()) {
      placeChip(fromSeatId, chip, amount);
    } else {
      PendingChipMove plan = new PendingChipMove();
      plan.seatIndex = fromSeatId;
      plan.chip = chip;
      plan.amount = amount;
      
      pending.add(plan);
    }
  }

  @Override
  public void invoke() {
    // Each plan is removed only after it is placed, so if a placement throws, that plan and all
    // later ones stay in the list.
    Iterator it = pending.iterator();
    while (it.hasNext()) {
      PendingChipMove plan = (PendingChipMove) it.next();
      placeChip(plan.seatIndex, plan.chip, plan.amount);
      it.remove();
    }
  }

  private boolean isBusy() {
    return ((null != current) && (!current.isFinished()));
  }

  /**
   * A zero amount only hides the stack and leaves its location unchanged. Otherwise the stack is
   * shown at fromPoints[controllerId], fully opaque with its label.
   */
  protected void placeChip(int controllerId, ChipStackView chip, Credits amount) {
    chip.setAmount(amount);
    if (amount.isZero()) {
      chip.setVisible(false);
    } else {
      Point point = fromPoints[controllerId];
      chip.setLocation(new Point(point));
      chip.showLabel();
      chip.setStackAlpha(1);
      chip.setVisible(true);
    }
  }

  /**
   *  Moves several chips by 'flying' them from many sources to a single target.
   */
  public void transitionChips(
       ChipStackView[] fromChips, 
       ChipStackView[] toChips,
       Credits[] amounts, 
       int toSeatId) {

    current = animator.buildTransition(fromChips, fromPoints, toChips, toPoints, amounts, toSeatId, this);
    runner.add(current);
  }

  /**
   *  Moves a single chip bet between sources.
   */
  public void moveChipBetween(int fromSeatId, ChipStackView fromChip, Credits fromAmount, int toSeatId, ChipStackView toChip, Credits toAmount) {
    Point fromPoint = fromPoints[fromSeatId];
    Point toPoint = toPoints[toSeatId];

    Modifier animation = animator.buildMoveAnimation(fromPoint, fromChip, fromAmount, toPoint, toChip, toAmount);
    runner.add(animation);
  }

  /**
   *  Moves a chip stack from a single origin to a single target.
   */
  public void moveChipTo(ChipStackView fromChip, int toSeatId, Credits amount) {
    Modifier animation = animator.buildCollectChipAnimation(fromChip, fromPoints[toSeatId], amount);
    runner.add(animation);
  }
  
  public void resetChips(Point[] fromPoints, ChipStackView[] fromChips, ChipStackView[] toChips) {
    // The runner is stopped first so no running animation moves or shows a stack after the reset.
    // This fromPoints is the parameter, not the field, and it needs at least fromChips.length
    // entries.
    runner.stop();
    
    // move all to start; hide
    for (int i = 0; i < fromChips.length; i++) {
      ChipStackView c = fromChips[i];
      c.setVisible(false);
      c.setLocation(fromPoints[i]);
    }

    // hide
    for (ChipStackView c : toChips) {
      c.setVisible(false);
    }    
  }

  /**
   *  Shows the chips instantly, without animation.
   */
  public void showChips(Credits[] amounts, ChipStackView[] fromBets) {
    // Only amount and visibility are set; location, label and alpha stay as they were. fromBets
    // needs at least amounts.length entries.
    for (int i = 0; i < amounts.length; i++) {
      // place
      ChipStackView b = fromBets[i];
      b.setAmount(amounts[i]);
      b.setVisible(true);
    }
    
  }

  public void updatePoints(Point[] folds, Point[] bets) {
    this.fromPoints = folds;   
    this.toPoints = bets;

    // Animations already queued were built from the old points, so the runner is stopped.
    runner.stop();
  }
  
}
