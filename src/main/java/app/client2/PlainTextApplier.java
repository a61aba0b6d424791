/*
 * Copies the raw value, unresolved and unparsed, into the settings as the host.
 */
package app.client2;

class PlainTextApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainTextApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setHost(value);
    }
}
