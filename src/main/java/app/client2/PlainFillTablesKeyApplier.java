/*
 * Copies the raw value, unresolved, into the settings as the table selection strategy name.
 */
package app.client2;

class PlainFillTablesKeyApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainFillTablesKeyApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTableSelectionStrategy(value);
    }
}
