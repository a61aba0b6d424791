/*
 * Copies the raw value, unresolved, into the settings as the name of the initial lobby.
 */
package app.client2;

class JavaHomeApplier implements SettingApplier {
    final SettingsRegistry owner;

    JavaHomeApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setInitialLobbyByName(value);
    }
}
