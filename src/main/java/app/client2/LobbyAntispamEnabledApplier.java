/*
 * Sets the lobby antispam enabled flag from the registry's boolean parse, so only "true" in any
 * letter case turns it on.
 */
package app.client2;

class LobbyAntispamEnabledApplier implements SettingApplier {
    final SettingsRegistry owner;

    LobbyAntispamEnabledApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setLobbyAntispamEnabled(owner.parseBoolean(value));
    }
}
