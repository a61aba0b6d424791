package app.client2;

class ExpandedSplashApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedSplashApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * feature.avatars.enabled: only "true" (any case) after resolution turns the avatar feature on.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setAvatarsEnabled(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
