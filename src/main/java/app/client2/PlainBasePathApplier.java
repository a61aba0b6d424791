/*
 * Copies the raw value, unresolved and unparsed, into the settings as the base path.
 */
package app.client2;

class PlainBasePathApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainBasePathApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setBasePath(value);
    }
}
