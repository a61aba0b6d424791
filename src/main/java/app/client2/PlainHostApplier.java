/*
 * Copies the raw value, unresolved and unparsed, into the settings as the mode.
 */
package app.client2;

class PlainHostApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainHostApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setMode(value);
    }
}
