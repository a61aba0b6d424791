package app.client2;

class ExpandedSizeApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedSizeApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Resolved first, unlike PlainSizeApplier, which stores the client id raw.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setClientId(SettingsRegistry.resolveValue(owner, value));
    }
}
