/*
 * Writes each tween value as the second pie amount, then passes it on to the VisibilityController,
 * which hides the overlay once the value is positive.
 */
package app.countdown;

import animation.Reporter;

class SliceTwoUpdater implements Reporter {
    private final PieState pieState;
    private VisibilityController visibility;

    public SliceTwoUpdater(PieState pieState, VisibilityController countdown) {
        super();
        this.pieState = pieState;
        this.visibility = countdown;
    }

    public void applySecond(Float newValue) {
        pieState.setSecond(newValue.floatValue());
        visibility.updateVisibility(newValue);
    }

    @Override
    public void report(Object value) {
        applySecond((Float) value);
    }
}
