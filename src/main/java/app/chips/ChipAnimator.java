/*
 * Builds chip animations as trees of modifiers and does not run them; callers hand the returned
 * Modifier to a runner. ModifierQueue holds steps in the order they are added. AnimationGroup
 * pairs factory tweens with reporters that write positions, alphas or progress onto
 * ChipStackViews. Runnable tasks passed to a group's constructor or to setOnCancelled set up or
 * restore the stacks.
 */
package app.chips;

import java.awt.Point;

import animation.AnimationFactory;
import animation.AnimationGroup;
import animation.Callback2;
import animation.Modifier;
import animation.ModifierGroup;
import animation.ModifierQueue;
import animation.NoOpReporter;
import animation.Reporter;
import animation.Tween;

import credits.Credits;

import sound.SoundSink;

import seating.SeatId;

public class ChipAnimator {

  private final AnimationFactory animations;
  /**
   * Package-visible so ArrangeChipsTask, MoveChipsTask and SlideChipTask can play the slide sound
   * through this animator.
   */
  final SoundSink events;

  public ChipAnimator(AnimationFactory animations, SoundSink events) {
    this.animations = animations;
    this.events = events;
  }

  /**
   * Three steps in order: the swap slide, a pause of 300, then a 200-long fade of fromStack to
   * alpha 0. If the fade is cancelled, ResetChipTask hides fromStack, sets it to zero and puts it
   * back at fromPoint.
   */
  public Modifier buildMoveAnimation(Point fromPoint, ChipStackView fromStack, Credits fromAmount, Point toPoint, ChipStackView toStack, Credits toAmount) {
    ModifierQueue animationQueue = new ModifierQueue();

    animationQueue.add(buildSwapAnimation(fromPoint, fromStack, fromAmount, toPoint, toStack, toAmount));
    animationQueue.add(delayAnimation(300));
    animationQueue.add(buildHideAnimation(fromPoint, fromStack));
    return animationQueue;
  }

  /**
   * A group whose single tween only passes time; its NoOpReporter ignores every reported value.
   */
  private AnimationGroup delayAnimation(long delay) {
    AnimationGroup delayGroup = new AnimationGroup();
    Tween delayTween = animations.pause(delay);
    Reporter noOp = new NoOpReporter();
    delayGroup.addEntry(delayTween, noOp);

    return delayGroup;
  }

  private AnimationGroup buildHideAnimation(Point fromPoint, ChipStackView fromChip) {
    AnimationGroup hideAnimation = new AnimationGroup();

    int duration = 200;
    Tween hideTween = animations.floatTweenFrom(1, 0, duration);
    hideAnimation.addEntry(hideTween, new ChipFadeListener(fromChip));
    hideAnimation.setOnCancelled(new ResetChipTask(this, fromChip, fromPoint));
    return hideAnimation;
  }

  private AnimationGroup buildSwapAnimation(Point fromPoint, ChipStackView fromStack, Credits fromAmount, Point toPoint, ChipStackView toStack, Credits toAmount) {
    // SlideChipTask receives toStack as its main chip and fromStack as the other one, placed on
    // toPoint, so fromStack starts on the target.
    AnimationGroup swapAnimation = new AnimationGroup(new SlideChipTask(this, toStack, toAmount, fromStack, toPoint, fromAmount));    

    // The path runs from toPoint back to fromPoint, moving fromStack over 400 from the target to
    // its own seat.
    Tween slideTween = animations.pointPathTimed(toPoint, fromPoint, 400);
    swapAnimation.addEntry(slideTween, new ChipMoveListener(fromStack));
    
    return swapAnimation;
  }

  /**
   * A collect step runs first, followed by either a spread or a single place step, and callback
   * goes to the outer queue. Stack and point arrays need at least SeatId.count() entries for the
   * collect loops.
   */
  public Modifier buildTransition(
    ChipStackView[] fromStacks, Point[] fromPoints, 
    ChipStackView[] toStacks, Point[] toPoints, 
    Credits[] amounts, int toSeatId, Callback2 callback) {
    
    ModifierQueue animationQueue = new ModifierQueue(callback);
    
    animationQueue.add(buildCollectAnimation(fromStacks, fromPoints, toPoints, toSeatId));
    // Example: with 6 amounts and toSeatId 2, 6 > 3, so stacks 2 to 5 spread out. With toSeatId 5,
    // 6 > 6 is false, so only stack 5 is placed.
    if (hasSeveralAfter(amounts.length, toSeatId)) {
      animationQueue.add(buildSpreadAnimation(toStacks, toPoints, amounts, toSeatId));
    } else {
      animationQueue.add(buildPlaceAnimation(toStacks[toSeatId], amounts[toSeatId]));
    }
    return animationQueue;
  }

  private Modifier buildPlaceAnimation(ChipStackView chipStack, Credits amount) {
    ShowChipTask task = new ShowChipTask(this, chipStack, amount);
    return new AnimationGroup(task);
  }

  /**
   * True when amounts has at least one entry after toSeatId.
   */
  private boolean hasSeveralAfter(int numAmounts, int toSeatId) {
    return numAmounts > toSeatId + 1;
  }

  // SPREAD ANIMATION

  private AnimationGroup buildSpreadAnimation(ChipStackView[] chips, Point[] points, Credits[] amounts, int toSeatId) {
    // For each i from toSeatId, stack i slides over 400 from the target's point to points[i] and
    // fades in over 200; the target stack's own path starts and ends on the same point. If
    // cancelled, ShowChipsTask shows the labels of those stacks.
    AnimationGroup spread = new AnimationGroup(new ArrangeChipsTask(this, toSeatId, amounts, chips, points));    
    for (int i = toSeatId; i < amounts.length; i++) {
      ChipStackView s = chips[i];
      Tween pointTween = animations.pointPathTimed(points[toSeatId], points[i], 400);
      spread.addEntry(pointTween, new ChipMoveListener(s));

      Tween alphaTween = animations.floatTweenFrom(0, 1, 200);
      spread.addEntry(alphaTween, new ChipFadeListener(s));
    }
    spread.setOnCancelled(new ShowChipsTask(this, toSeatId, amounts, chips));
    return spread;
  }

  // COLLECT ANIMATION

  private Modifier buildCollectAnimation(ChipStackView[] fromStacks, Point[] fromPoints, Point[] toPoints, int toSeatId) {
    // The fade-in and the gather share one ModifierGroup added as a single queue step, after which
    // every stack fades out.
    ModifierQueue animationQueue = new ModifierQueue();
    ModifierGroup textAndMove = new ModifierGroup();
    
    textAndMove.add(buildFadeInAnimation(fromStacks));
    textAndMove.add(buildGatherAnimation(fromStacks, fromPoints, toPoints[toSeatId]));
    
    animationQueue.add(textAndMove);

    animationQueue.add(buildFadeOutAllAnimation(fromStacks));
    return animationQueue;
  }

  private AnimationGroup buildFadeInAnimation(ChipStackView[] chipStacks) {
    AnimationGroup textAnimation = new AnimationGroup();
    int fadeDuration = 400;
    // One tween is shared by all entries. ChipScaleListener passes its 0-to-1 value to
    // setProgress, so it drives each stack's chip layout morph rather than its alpha.
    Tween alphaTween = animations.floatTweenFrom(0, 1, fadeDuration);
    for (int i = 0; i < SeatId.count(); i++) {
      ChipStackView chipStack = chipStacks[i];
      textAnimation.addEntry(alphaTween, new ChipScaleListener(this, chipStack));
   }
    return textAnimation;
  }

  private AnimationGroup buildFadeOutAllAnimation(ChipStackView[] stacks) {
    AnimationGroup fadeOutAnimation = new AnimationGroup();

    for (int i = 0; i < SeatId.count(); i++) {
      ChipStackView chipStack = stacks[i];

      Tween alphaTween = animations.floatTweenFrom(1, 0, 200);
      fadeOutAnimation.addEntry(alphaTween, new ChipFadeListener(chipStack));
    }
    // If cancelled, HideChipsTask hides every stack and sets it to zero.
    fadeOutAnimation.setOnCancelled(new HideChipsTask(this, stacks));
    return fadeOutAnimation;
  }

  private AnimationGroup buildGatherAnimation(ChipStackView[] fromStacks, Point[] fromPoints, Point toPoint) {
    // MoveChipsTask puts each stack on its own fromPoints entry, opaque and without label. Each
    // tween then moves it over 400 to the one shared target point.
    AnimationGroup collect = new AnimationGroup(new MoveChipsTask(this, fromStacks, fromPoints));    
    for (int i = 0; i < SeatId.count(); i++) {
      ChipStackView s = fromStacks[i];
      Point fromPoint = fromPoints[i];
      Tween pointTween = animations.pointPathTimed(fromPoint, toPoint, 400);
      collect.addEntry(pointTween, new ChipMoveListener(s));
    }
    return collect;
  }

  /**
   * PlaceChipTask shows chipStack at chipPosition with its amount and label. The queue then waits
   * 2000 and fades it out over 400; cancelling the fade hides it.
   */
  public Modifier buildCollectChipAnimation(ChipStackView chipStack, Point chipPosition, Credits amount) {
    ModifierQueue queue = new ModifierQueue();
    
    Modifier place = new AnimationGroup(new PlaceChipTask(this, chipStack, chipPosition, amount));
    queue.add(place);
    
    queue.add(delayAnimation(2000));

    AnimationGroup fadeHide = new AnimationGroup();
    Tween alphaTween = animations.floatTweenFrom(1, 0, 400);
    fadeHide.addEntry(alphaTween, new ChipFadeListener(chipStack));
    fadeHide.setOnCancelled(new HideChipTask(this, chipStack));
    queue.add(fadeHide);
    
    return queue;
  }
}
