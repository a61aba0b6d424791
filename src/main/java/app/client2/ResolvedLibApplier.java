/*
 * Converts the text with the registry's parseInt before storing it as the geolocation maximum
 * retry count.
 */
package app.client2;

class ResolvedLibApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedLibApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setGeoMaxRetries(owner.parseInt(value));
    }
}
