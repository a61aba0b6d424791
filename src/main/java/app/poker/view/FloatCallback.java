/*
 * Writes each reported value to a card's darkness. report casts to Float, so any other value type
 * throws ClassCastException; createFadeAnimation feeds it values from 0 to 0.5.
 */
package app.poker.view;

import animation.Reporter;

class FloatCallback implements Reporter {
    final CardView card;
    final AnimationFactory factory;

    FloatCallback(AnimationFactory creator,
                  CardView view) {
        this.factory = creator;
        this.card = view;
    }

    public void setValue(Float value) {
        this.card.setDarkness(value.floatValue());
    }

    @Override
    public void report(Object value) {
        setValue((Float) value);
    }
}
