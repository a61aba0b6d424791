package app.client2;

class ExpandedSplashApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedSplashApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Resolved first; the result of toAbsoluteUrl is discarded here.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.toAbsoluteUrl(SettingsRegistry.resolveValue(owner, value));
    }
}
