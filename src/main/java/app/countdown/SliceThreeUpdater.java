/*
 * Writes each tween value as the third pie amount; a value that is not a Float throws
 * ClassCastException.
 */
package app.countdown;

import animation.Reporter;

class SliceThreeUpdater implements Reporter {
    private final PieState pieState;

    public SliceThreeUpdater(PieState pieState) {
        super();
        this.pieState = pieState;
    }

    public void setThird(Float newValue) {
        pieState.setThird(newValue.floatValue());
    }

    @Override
    public void report(Object value) {
        setThird((Float) value);
    }
}
