/*
 * Sets the lobby antispam block threshold to the raw value parsed as a long by the registry; text
 * that fails to parse becomes 0.
 */
package app.client2;

class LobbyAntispamBlockThresholdApplier implements SettingApplier {
    final SettingsRegistry owner;

    LobbyAntispamBlockThresholdApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setLobbyAntispamBlockThreshold(owner.parseLong(value));
    }
}
