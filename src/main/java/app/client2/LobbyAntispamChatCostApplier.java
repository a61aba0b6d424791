/*
 * Sets the lobby antispam chat cost to the raw value parsed as a long by the registry; text that
 * fails to parse becomes 0.
 */
package app.client2;

class LobbyAntispamChatCostApplier implements SettingApplier {
    final SettingsRegistry owner;

    LobbyAntispamChatCostApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setLobbyAntispamChatCost(owner.parseLong(value));
    }
}
