package app.client2;

class ExpandedDebugApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedDebugApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Lobby config text is resolved before parseSolteTra sees it.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.parseSolteTra(SettingsRegistry.resolveValue(owner, value));
    }
}
