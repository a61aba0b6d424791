/*
 * Contract for the panel's states: position the panel for a scale, and switch to the other state.
 */
package app.table.buttons;

interface ToggleState {

    void applyScale(double d);

    void toggle();
}
