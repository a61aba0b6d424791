/*
 * Expanded state of the toggle panel: it places the panel with the right position function and
 * switches back to the collapsed state when toggled.
 */
package app.table.buttons;

import java.awt.Point;

class ExpandedState implements ToggleState {

    final ToggleButtonPanel panel;

    ExpandedState(ToggleButtonPanel panel) {
        this.panel = panel;
    }

    @Override
    public void applyScale(double d) {
        panel.setLocation((Point) panel.rightPosition.apply(d));
    }

    @Override
    public void toggle() {
        panel.state = new CollapsedState(panel);
        // The panel is repositioned at once with the stored scale, and the visibility swap leaves
        // the second button as the only one shown.
        panel.state.applyScale(panel.scale);
        panel.firstButton.setVisible(false);
        panel.secondButton.setVisible(true);
    }
}
