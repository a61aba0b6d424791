package app.client2;

class ExpandedDebugApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedDebugApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * replay.sng.enabled: only "true" (any case) after resolution offers sit-and-go replays.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setSngReplayEnabled(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
