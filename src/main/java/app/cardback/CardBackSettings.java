/*
 * Copies the card-back picker's state to and from Preferences: loadInto writes the picker's
 * selection and checkbox into the preferences, and saveFrom pushes the stored values back into the
 * picker.
 */
package app.cardback;

import app.prefs3.Preferences;
import app.prefs3.ViewMode;

import app.settings.dialog.SettingsBinding;

public class CardBackSettings implements SettingsBinding {

    private CardBackPicker picker;

    public CardBackSettings(CardBackPicker picker) {
        this.picker = picker;
    }

    @Override
    public void loadInto(Preferences prefs) {
        int avatar = picker.getSelectedIndex();
        // -1 means nothing is picked, so the stored avatar is kept.
        if (avatar != -1) {
            prefs.setAvatar(avatar);
        }
        // A checked box is stored as NORMAL and an unchecked box as PLATES.
        ViewMode viewMode = picker.isEnabledChecked() ? ViewMode.NORMAL : ViewMode.PLATES;
        prefs.setViewMode(viewMode);
    }

    @Override
    public void saveFrom(Preferences prefs) {
        picker.selectCard(prefs.getAvatar());
        picker.setEnabledChecked(prefs.getViewMode().isNormal());
    }

}
