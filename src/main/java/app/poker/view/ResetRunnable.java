/*
 * Readies a card for the slide-in at half darkness, fully transparent and at the target point,
 * which createSlideAnimation sets 30 pixels below the seat point.
 */
package app.poker.view;

import java.awt.Point;

class ResetRunnable implements Runnable {
    final CardView card;
    final Point target;
    final AnimationFactory factory;

    ResetRunnable(
            AnimationFactory animationFactory1,
            CardView card, Point target1) {
        this.factory = animationFactory1;
        this.card = card;
        this.target = target1;
    }

    @Override
    public void run() {
        card.setDarkness(0.5F);
        card.setOpacity(0.0F);
        card.setLocation(this.target);
    }
}
