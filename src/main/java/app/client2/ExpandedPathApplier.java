package app.client2;

class ExpandedPathApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedPathApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * debug.verifyThreads: only "true" (any case) after resolution enforces the event-thread checks.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setVerifyThreads(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
