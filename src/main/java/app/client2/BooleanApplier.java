package app.client2;

/**
 * Sets flooding from the raw value with no resolution step; only "true", in any case, enables it.
 */
class BooleanApplier implements SettingApplier {
    final SettingsRegistry owner;

    BooleanApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setFloodingEnabled(Boolean.valueOf(value));
    }
}
