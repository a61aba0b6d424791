package app.client2;

class ExpandedLogApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedLogApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Icon name is stored after resolution through the owning registry.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setIconName(SettingsRegistry.resolveValue(owner, value));
    }
}
