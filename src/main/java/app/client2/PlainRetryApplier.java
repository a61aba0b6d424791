/*
 * Copies the raw value, unresolved, into the settings as the geolocation engine executable name.
 */
package app.client2;

class PlainRetryApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainRetryApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setGeoEngineExecutableName(value);
    }
}
