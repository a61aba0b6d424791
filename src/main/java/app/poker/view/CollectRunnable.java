/*
 * Sets a card to the still state used by the collect animation: at its target point, tilted by pi,
 * showing the given card, visible and at scaled opacity 1. AnimationFactory passes the collect
 * start point as the target, and that point is also the end of the collect path.
 */
package app.poker.view;

import app.poker.layout.SeatLayout;
import poker.Card;

import java.awt.Point;

class CollectRunnable implements Runnable {
    final CardView card;
    final Point target;
    final Card hand;
    final SeatLayout layout;
    final AnimationFactory factory;

    CollectRunnable(AnimationFactory animationFactory1,
                    CardView view,
                    Point position1,
                    Card value,
                    SeatLayout layout1) {
        this.factory = animationFactory1;
        this.card = view;
        this.target = position1;
        this.hand = value;
        this.layout = layout1;
    }

    @Override
    public void run() {
        card.moveTo(target);
        card.setTilt(Math.PI);
        card.setCard(hand);
        card.setVisible(true);
        new ScaledOpacitySetter(this.card, this.layout).setScaledOpacity(1.0f);
    }

}
