/*
 * Sets the table antispam enabled flag from the registry's boolean parse, so only "true" in any
 * letter case turns it on.
 */
package app.client2;

class TableAntispamEnabledApplier implements SettingApplier {
    final SettingsRegistry owner;

    TableAntispamEnabledApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTableAntispamEnabled(owner.parseBoolean(value));
    }
}
