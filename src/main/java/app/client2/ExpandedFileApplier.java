package app.client2;

class ExpandedFileApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedFileApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Resolved via the registry, unlike PlainTextApplier, which sets the client name raw.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setClientName(SettingsRegistry.resolveValue(owner, value));
    }
}
