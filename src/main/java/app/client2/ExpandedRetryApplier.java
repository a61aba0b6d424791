package app.client2;

class ExpandedRetryApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedRetryApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Resolved first, unlike PlainRetryApplier, which sets the user agent raw.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setUserAgent(SettingsRegistry.resolveValue(owner, value));
    }
}
