package app.client2;

class ExpandedTrustApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedTrustApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * feature.supervisor.test.mode: only "true" (any case) after resolution answers supervisor requests locally.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setSupervisorTestMode(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
