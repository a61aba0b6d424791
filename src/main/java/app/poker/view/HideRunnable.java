/*
 * Resets a card and hides it; the move animation runs it when cancelled.
 */
package app.poker.view;

class HideRunnable implements Runnable {
    final CardView card;
    final AnimationFactory factory;

    HideRunnable(AnimationFactory creator, CardView card1) {
        this.factory = creator;
        this.card = card1;
    }

    @Override
    public void run() {
        this.card.reset();
        this.card.setVisible(false);
    }
}
