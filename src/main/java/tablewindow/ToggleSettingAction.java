/*
 * A key action that flips the animations-enabled preference each time it fires; the factory binds
 * it to F10.
 */
package tablewindow;

import app.prefs3.Preferences;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleSettingAction extends AbstractAction {
    private final Preferences setting;

    public ToggleSettingAction(Preferences setting) {
        this.setting = setting;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        setting.setAnimationsEnabled(!setting.isAnimationsEnabled());
    }
};
