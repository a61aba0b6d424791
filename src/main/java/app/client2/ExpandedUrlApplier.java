package app.client2;

class ExpandedUrlApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedUrlApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Resolved through the registry, unlike PlainNetworkKeyApplier, which stores it raw.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setNetworkOnlyKey(SettingsRegistry.resolveValue(owner, value));
    }
}
