/*
 * Passes the raw value to the settings as the icon name unchanged, with no parsing or placeholder
 * substitution.
 */
package app.client2;

class LobbyIconApplier implements SettingApplier {
    final SettingsRegistry owner;

    LobbyIconApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setIconName(value);
    }
}
