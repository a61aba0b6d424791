package app.client2;

class ExpandedHintApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedHintApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Resolved first, unlike ProxyHostApplier, which sets the language code raw.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setLanguageCode(SettingsRegistry.resolveValue(owner, value));
    }
}
