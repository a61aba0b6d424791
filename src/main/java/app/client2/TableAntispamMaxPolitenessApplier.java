/*
 * Sets the table antispam max politeness to the raw value parsed as a long by the registry; text
 * that fails to parse becomes 0.
 */
package app.client2;

class TableAntispamMaxPolitenessApplier implements SettingApplier {
    final SettingsRegistry owner;

    TableAntispamMaxPolitenessApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTableAntispamMaxPoliteness(owner.parseLong(value));
    }
}
