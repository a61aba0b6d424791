/*
 * Copies auto-buy settings between a CheckBoxPanel and Preferences. loadInto reads the panel and
 * writes the preferences, while saveFrom reads the preferences and sets the panel, including each
 * master box and its two options.
 */
package app.settings.binding;

import app.prefs.Level;
import app.prefs.YesNoFlag;
import app.prefs3.Preferences;
import app.settings.dialog.SettingsBinding;

public class SettingsBinder implements SettingsBinding {

    private final CheckBoxPanel panel;

    public SettingsBinder(CheckBoxPanel panel) {
        this.panel = panel;
    }

    @Override
    public void loadInto(Preferences preferences) {
        preferences.setAutoBuyPlNlEnabled(panel.isPlnlChecked() ? YesNoFlag.TRUE : YesNoFlag.FALSE);
        // Only option2 is read: if it is selected, HIGH is stored; anything else, including
        // neither option selected, stores LOW.
        preferences.setAutoBuyPlNl(panel.isPlnlOption2Selected() ? Level.HIGH : Level.LOW);
        preferences.setAutoBuyFlEnabled(panel.isFlChecked() ? YesNoFlag.TRUE : YesNoFlag.FALSE);
        preferences.setAutoBuyFl(panel.isFlOption2Selected() ? Level.HIGH : Level.LOW);
    }

    @Override
    public void saveFrom(Preferences preferences) {
        boolean plnlEnabled = preferences.getAutoBuyPlNlEnabled().equals(YesNoFlag.TRUE);
        panel.setPlnlChecked(plnlEnabled);
        // Options are enabled exactly when the master box is checked. This is set here because
        // setSelected does not fire the action that CheckBoxPanel uses to sync them on a click.
        panel.setPlnlOption1Enabled(plnlEnabled);
        panel.setPlnlOption2Enabled(plnlEnabled);
        switch (preferences.getAutoBuyPlNl()) {
            case LOW:
                panel.setPlnlOption1Selected(true);
                panel.setPlnlOption2Selected(false);
                break;
            case HIGH:
                panel.setPlnlOption1Selected(false);
                panel.setPlnlOption2Selected(true);
                break;
            // Any other Level leaves the current option selection as it was.
            default:
                break;
        }

        boolean flEnabled = preferences.getAutoBuyFlEnabled().equals(YesNoFlag.TRUE);
        panel.setFlChecked(flEnabled);
        panel.setFlOption1Enabled(flEnabled);
        panel.setFlOption2Enabled(flEnabled);
        switch (preferences.getAutoBuyFl()) {
            case LOW:
                panel.setFlOption1Selected(true);
                panel.setFlOption2Selected(false);
                break;
            case HIGH:
                panel.setFlOption1Selected(false);
                panel.setFlOption2Selected(true);
                break;
            default:
                break;
        }

    }
}
