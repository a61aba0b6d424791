/*
 * Sets the table antispam block threshold to the raw value parsed as a long by the registry; text
 * that fails to parse becomes 0.
 */
package app.client2;

class TableAntispamBlockThresholdApplier implements SettingApplier {
    final SettingsRegistry owner;

    TableAntispamBlockThresholdApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTableAntispamBlockThreshold(owner.parseLong(value));
    }
}
