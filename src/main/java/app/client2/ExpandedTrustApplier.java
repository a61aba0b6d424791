package app.client2;

class ExpandedTrustApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedTrustApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Resolved via the registry, unlike PlainJavaApplier, which sets the root raw.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setServerRoot(SettingsRegistry.resolveValue(owner, value));
    }
}
