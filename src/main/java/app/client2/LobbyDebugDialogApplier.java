/*
 * Sets the lobby debug dialog flag from the registry's boolean parse of the raw value; only
 * "true", any case, gives true.
 */
package app.client2;

class LobbyDebugDialogApplier implements SettingApplier {
    final SettingsRegistry owner;

    LobbyDebugDialogApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setLobbyDebugDialog(owner.parseBoolean(value));
    }
}
