package app.client2;

class RotationEnabledApplier implements SettingApplier {
    final SettingsRegistry owner;

    RotationEnabledApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * feature.rotation.enabled: the flag the skin config sets through setTableRotationEnabled.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTableRotationEnabled(owner.parseBoolean(value));
    }
}
