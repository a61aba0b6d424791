/*
 * Copies the raw value into the settings as the player notes character limit, kept as text without
 * parsing.
 */
package app.client2;

class VersionApplier implements SettingApplier {
    final SettingsRegistry owner;

    VersionApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setPlayerNotesMaxCharsText(value);
    }
}
