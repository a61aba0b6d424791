package app.client2;

class ExpandedVersionApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedVersionApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Resolved first, unlike VersionApplier, which stores the text raw.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setMaxBetText(SettingsRegistry.resolveValue(owner, value));
    }
}
