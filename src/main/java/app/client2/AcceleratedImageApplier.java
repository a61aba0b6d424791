/*
 * Sets the accelerated-image flag from the registry's boolean parse of the raw value, so only
 * "true" in any case enables it.
 */
package app.client2;

class AcceleratedImageApplier implements SettingApplier {
    final SettingsRegistry owner;

    AcceleratedImageApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setUseAcceleratedImage(owner.parseBoolean(value));
    }
}
