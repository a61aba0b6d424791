/*
 * Moves the preferred-seat choice between ChoicePanel and Preferences. saveFrom selects the stored
 * seat, or seat 7 when the stored one is not valid, and then sets the enable box. It also applies
 * the enabled state directly, because setting the box does not run the panel's listener.
 */
package app.choice;

import app.prefs3.Preferences;

import app.settings.dialog.SettingsBinding;

public class ChoiceSettings implements SettingsBinding {

    private final ChoicePanel panel;

    public ChoiceSettings(ChoicePanel panel) {
        this.panel = panel;
    }

    @Override
    public void loadInto(Preferences prefs) {
        boolean enabled = panel.isEnabledChecked();
        prefs.setPreferredSeatEnabled(enabled);
        // When the choice is disabled, the seat already in the preferences is left unchanged.
        if (enabled) {
            prefs.setPreferredSeat(panel.getSelectedChoice());
        }
    }

    @Override
    public void saveFrom(Preferences prefs) {
        if (prefs.getPreferredSeat().isValid()) {
            panel.setChoiceSelected(prefs.getPreferredSeat().getIndex(), true);
        } else {
            panel.setChoiceSelected(7, true);
        }
        panel.setEnabledChecked(prefs.isPreferredSeatEnabled());
        panel.setChoicesEnabled(prefs.isPreferredSeatEnabled());
    }

}
