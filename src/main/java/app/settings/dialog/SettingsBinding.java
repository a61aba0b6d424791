/*
 * Contract that SettingsDialog calls: loadInto on save and saveFrom each time the dialog becomes
 * active.
 */
package app.settings.dialog;

import app.prefs3.Preferences;

public interface SettingsBinding {

    void loadInto(Preferences preferences);
    void saveFrom(Preferences preferences);
}
