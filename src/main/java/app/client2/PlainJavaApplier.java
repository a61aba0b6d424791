/*
 * Copies the raw value, unresolved and unparsed, into the settings as the server root.
 */
package app.client2;

class PlainJavaApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainJavaApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setServerRoot(value);
    }
}
