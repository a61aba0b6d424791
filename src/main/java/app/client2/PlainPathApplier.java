/*
 * Copies the raw value, unresolved and unparsed, into the settings as the client code.
 */
package app.client2;

class PlainPathApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainPathApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setClientCode(value);
    }
}
