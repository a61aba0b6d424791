/*
 * Sets the table antispam chat cost to the raw value parsed as a long by the registry; text that
 * fails to parse becomes 0.
 */
package app.client2;

class TableAntispamChatCostApplier implements SettingApplier {
    final SettingsRegistry owner;

    TableAntispamChatCostApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTableAntispamChatCost(owner.parseLong(value));
    }
}
