/*
 * A Callback2 whose invoke does nothing; the flip animation's ModifierQueue is given one.
 */
package app.poker.view;

import animation.Callback2;

class EmptyCallback implements Callback2 {
    final AnimationFactory factory;

    EmptyCallback(AnimationFactory creator) {
        this.factory = creator;
    }

    @Override
    public void invoke() {
    }
}
