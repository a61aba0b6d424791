/*
 * Collapsed state of the toggle panel: it places the panel with the left position function and
 * switches to the expanded state when toggled.
 */
package app.table.buttons;

import java.awt.Point;

class CollapsedState implements ToggleState {

    final ToggleButtonPanel panel;

    CollapsedState(ToggleButtonPanel panel) {
        this.panel = panel;
    }

    @Override
    public void applyScale(double d) {
        panel.setLocation((Point) panel.leftPosition.apply(d));
    }

    @Override
    public void toggle() {
        panel.state = new ExpandedState(panel);
        // Reapplying the stored scale moves the panel at once instead of waiting for the next
        // fraction change.
        panel.state.applyScale(panel.scale);
        panel.secondButton.setVisible(false);
        panel.firstButton.setVisible(true);
    }
}
