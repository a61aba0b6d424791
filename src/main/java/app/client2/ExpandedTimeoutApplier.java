package app.client2;

class ExpandedTimeoutApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedTimeoutApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Token is always taken from the resolved value, never the raw text.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setToken(SettingsRegistry.resolveValue(owner, value));
    }
}
