/*
 * Writes each tween value as the first pie amount; a value that is not a Float throws
 * ClassCastException.
 */
package app.countdown;

import animation.Reporter;

class SliceOneUpdater implements Reporter {
    private final PieState pieState;

    public SliceOneUpdater(PieState pieState) {
        super();
        this.pieState = pieState;
    }

    public void setFirst(Float newValue) {
        pieState.setFirst(newValue.floatValue());
    }

    @Override
    public void report(Object value) {
        setFirst((Float) value);
    }
}
