/*
 * Builds the card animations for the poker table. Each method pairs tween sources from the wrapped
 * animation.AnimationFactory with setters that write the tweened value to one CardView property:
 * position, tilt, scaled opacity, rotation or plain opacity. Several groups carry a Runnable that
 * sets the card to the values its tweens start from, such as DealRunnable placing it at the layout
 * origin at scale 0.35. Composite effects queue groups in a ModifierQueue, as the flip and delayed
 * animations do.
 */
package app.poker.view;

import animation.AnimationGroup;
import animation.Modifier;
import animation.ModifierQueue;
import animation.NoOpReporter;
import app.poker.layout.CardSlotAllocator;
import app.poker.layout.SeatLayout;
import poker.Card;
import sound.SoundSink;

import java.awt.Point;

public class AnimationFactory {
    private animation.AnimationFactory animator;
    /**
     * Package-private so that DealRunnable can play the deal sound through the factory it holds.
     */
    final SoundSink soundPlayer;

    public AnimationFactory(animation.AnimationFactory animationFactory, SoundSink soundPlayer) {
        this.animator = animationFactory;
        this.soundPlayer = soundPlayer;
    }

    public AnimationGroup createDealAnimation(
            SeatLayout layout, CardView card, Card hand, int seatIndex, int cardIndex) {
        // shouldHide takes the card's isVisible value and is handed to choiceTween to drive the
        // tilt between pi and zero.
        final boolean shouldHide = hand.isVisible();
        final Point endPoint = layout.getSeatPoint(seatIndex, cardIndex);
        final Point startPoint = layout.getOrigin();
        // The card grows from 0.35 to full scale; DealRunnable applies the same 0.35.
        final float startScale = 0.35F;
        final float endScale = 1F;

        AnimationGroup group = new AnimationGroup(
                new DealRunnable(this, card, layout, hand)
        );

        group.addEntry(animator.pointPath(startPoint, endPoint), new PointSetter(card));
        group.addEntry(animator.choiceTween(shouldHide, (float) Math.PI, 0.0F), new TiltSetter(card));
        group.addEntry(animator.rangeTween(startScale, endScale), new ScaledOpacitySetter(card, layout));
        group.addEntry(animator.angleTween(true, seatIndex), new RotationSetter(card));

        return group;
    }

    public AnimationGroup createCollectAnimation(SeatLayout layout, CardView card,
                                                 Card hand, int seatIndex, int cardIndex) {

        // Start and end are the same seat point and the scale stays at 1, so the path and scale
        // entries hold the card in place; CollectRunnable sets that point, a tilt of pi and full
        // scaled opacity.
        final Point endPoint = layout.getSeatPoint(seatIndex, cardIndex);
        final Point startPoint = endPoint;
        final float startScale = 1F;
        final float endScale = 1F;

        AnimationGroup group = new AnimationGroup(
                new CollectRunnable(this, card, startPoint, hand, layout)
        );

        group.addEntry(animator.pointPath(startPoint, endPoint), new PointSetter(card));
        group.addEntry(animator.choiceTween(true, (float) Math.PI, 0.0F), new TiltSetter(card));
        group.addEntry(animator.rangeTween(endScale, endScale), new ScaledOpacitySetter(card, layout));
        group.addEntry(animator.angleTween(false, seatIndex), new RotationSetter(card));

        return group;
    }

    public AnimationGroup createMoveAnimation(SeatLayout layout, CardView card, int seatIndex, int cardIndex) {

        final boolean shouldHide = card.getCard().isVisible();
        final Point startPoint = layout.getSeatPoint(seatIndex, cardIndex);
        final Point endPoint = layout.getChipPoint(seatIndex, cardIndex);
        final float startScale = 1F;
        // Shrinks to 0.35 of the layout scale, e.g. a layout scale of 2.0 ends at 0.7; the slow
        // tween variants are used throughout.
        final float endScale = (float) (layout.getScale() * 0.35F);
        final float overlappedScale = 0.5F;

        AnimationGroup group = new AnimationGroup();
        // No other group built here has a cancel handler: if this one is cancelled, HideRunnable
        // resets the card and hides it.
        group.setOnCancelled(new HideRunnable(this, card));
        group.addEntry(animator.pointPathSlow(startPoint, endPoint), new PointSetter(card));
        group.addEntry(animator.choiceTweenSlow(shouldHide, 0.0F, (float) Math.PI), new TiltSetter(card));
        group.addEntry(animator.rangeTweenSlow(startScale, endScale), new ScaledOpacitySetter(card, layout));
        group.addEntry(animator.angleTweenSlow(true, seatIndex), new RotationSetter(card));
        // Opacity is keyed through 1, 0.5 and 0.
        group.addEntry(animator.keyframeFloat(1.0F, overlappedScale, 0.0F), new OpacitySetter(card));
        return group;
    }

    public Modifier createFlipAnimation(
            SeatLayout layout, final CardView card, Card hand, int seatIndex, int cardIndex) {

        final boolean shouldHide = card.getCard().isVisible();
        final Point startPoint = layout.getSeatPoint(seatIndex, cardIndex);
        final Point endPoint = layout.getChipPoint(seatIndex, cardIndex);
        final float startScale = 1F;
        // Same route as the move animation but with fast tweens, an end scale of the full layout
        // scale, and opacity that only slides from 1 to 0.5.
        final float endScale = (float) layout.getScale();
        final float overlappedScale = 0.5F;

        AnimationGroup group = new AnimationGroup();
        group.addEntry(animator.pointPathFast(startPoint, endPoint), new PointSetter(card));
        group.addEntry(animator.choiceTweenFast(shouldHide, 0.0F, (float) Math.PI), new TiltSetter(card));
        group.addEntry(animator.rangeTweenFast(startScale, endScale), new ScaledOpacitySetter(card, layout));
        group.addEntry(animator.angleTweenFast(true, seatIndex), new RotationSetter(card));
        group.addEntry(animator.floatSlide(startScale, overlappedScale), new OpacitySetter(card));

        // The queue holds the move group followed by a complete deal animation, whose DealRunnable
        // puts the card back at the layout origin; EmptyCallback does nothing when invoked.
        ModifierQueue mod = new ModifierQueue(
                new EmptyCallback(this)
        );

        mod.add(group);
        mod.add(createDealAnimation(layout, card, hand, seatIndex, cardIndex));

        return mod;
    }

    /**
     * The single entry is a pause reported to a NoOpReporter, so it changes no card property.
     */
    private AnimationGroup createDelay(long time) {
        AnimationGroup group = new AnimationGroup();
        group.addEntry(animator.pause(time), new NoOpReporter());
        return group;
    }

    /**
     * Queues the pause ahead of the given modifier, e.g. a time of 500 adds a pause of 500 and
     * then the modifier.
     */
    public Modifier createDelayedAnimation(long time, Modifier mod) {
        ModifierQueue queue = new ModifierQueue();
        queue.add(createDelay(time));
        queue.add(mod);
        return queue;
    }

    public Modifier createFadeAnimation(final CardView card) {
        AnimationGroup group = new AnimationGroup();
        // Tweens from 0 to 0.5 over 350, and FloatCallback writes each value to the card's
        // darkness.
        group.addEntry(
                animator.floatTween(0.0F, 0.5F, 350),
                new FloatCallback(this, card)
        );
        return group;
    }

    public Modifier createPathAnimation(CardView card, Point startPoint, Point tempPoint) {
        // ShowRunnable makes the card opaque at startPoint; arcMove carries it from startPoint to
        // tempPoint over 400.
        AnimationGroup group = new AnimationGroup(
                new ShowRunnable(this, card, startPoint)
        );
        group.addEntry(animator.arcMove(startPoint, tempPoint, 400), new PointSetter(card));
        return group;
    }

    public AnimationGroup createSlideAnimation(CardView card,
                                               SeatLayout layout, int seatIndex, int cardIndex) {

        // Starts 30 pixels below the seat point and slides up into place
        Point startPoint = layout.getSeatPoint(seatIndex, cardIndex);
        startPoint.translate(0, 30);
        // A separate call is used here because startPoint has already been translated.
        Point endPoint = layout.getSeatPoint(seatIndex, cardIndex);

        // ResetRunnable sets darkness 0.5 and opacity 0, and places the card at the lowered start
        // point.
        AnimationGroup group = new AnimationGroup(new ResetRunnable(this, card, startPoint));
        group.addEntry(animator.shrinkOut(), new OpacitySetter(card));
        group.addEntry(animator.pointPathShort(startPoint, endPoint), new PointSetter(card));
        return group;
    }

    public Modifier createWinAnimation(
            CardView view, int index, int time,
            CardSlotAllocator slotAllocator,
            SeatLayout layout) {

        // Moves the card from the allocator origin to slot index over time while growIn, spinIn,
        // fadeIn and spinOut drive opacity, tilt, scaled opacity and rotation; layout only serves
        // the scaled-opacity setter.
        AnimationGroup group = new AnimationGroup(new DealCardAction(this));
        Point start = slotAllocator.getOrigin();
        Point end = slotAllocator.getSlotPoint(index);
        group.addEntry(animator.keyframeMove(start, end, time), new PointSetter(view));
        group.addEntry(animator.growIn(), new OpacitySetter(view));
        group.addEntry(animator.spinIn(time), new TiltSetter(view));
        group.addEntry(animator.fadeIn(), new ScaledOpacitySetter(view, layout));
        group.addEntry(animator.spinOut(time), new RotationSetter(view));
        return group;
    }
}
