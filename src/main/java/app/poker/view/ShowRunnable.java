/*
 * Makes a card fully opaque and places it at the target point, which createPathAnimation gives as
 * the arc's start.
 */
package app.poker.view;

import java.awt.Point;

class ShowRunnable implements Runnable {
    final CardView card;
    final Point target;
    final AnimationFactory factory;

    ShowRunnable(
            AnimationFactory animationFactory1,
            CardView card, Point target1) {
        this.factory = animationFactory1;
        this.card = card;
        this.target = target1;
    }

    @Override
    public void run() {
        card.setOpacity(1.0F);
        card.setLocation(this.target);
    }
}
