/*
 * Prepares a card for the deal animation by putting it at the layout origin, tilted by pi, showing
 * the given card, fully opaque and at scaled opacity 0.35, which are the start values of the deal
 * tweens. It then plays the deal sound through the factory's sound sink.
 */
package app.poker.view;

import app.poker.layout.SeatLayout;
import poker.Card;
import sound.SoundEffect;

class DealRunnable implements Runnable {
    final CardView card;
    final SeatLayout layout;
    final Card hand;
    final AnimationFactory factory;

    DealRunnable(
            AnimationFactory animationFactory1,
            CardView cardView1,
            SeatLayout layout,
            Card card) {
        this.factory = animationFactory1;
        this.card = cardView1;
        this.layout = layout;
        this.hand = card;
    }

    @Override
    public void run() {
        final float scale = 0.35F;
        card.moveTo(layout.getOrigin());
        card.setTilt(Math.PI);
        card.setCard(hand);
        card.setVisible(true);
        card.setOpacity(1.0F);
        new ScaledOpacitySetter(card, this.layout).setScaledOpacity(scale);

        factory.soundPlayer.playNow(SoundEffect.DEAL_CARD);
    }
}
