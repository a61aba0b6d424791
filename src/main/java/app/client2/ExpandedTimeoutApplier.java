package app.client2;

class ExpandedTimeoutApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedTimeoutApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * feature.lock.client.enabled: only "true" (any case) after resolution turns the client lock on.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setLockClientEnabled(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
