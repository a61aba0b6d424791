/*
 * Copies the raw value, unresolved, into the settings as the query filter strategy name.
 */
package app.client2;

class PlainNetworkKeyApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainNetworkKeyApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setQueryFilterStrategy(value);
    }
}
