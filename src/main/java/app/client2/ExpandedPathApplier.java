package app.client2;

class ExpandedPathApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedPathApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Resolved first, unlike ProxyPortApplier, which passes raw text to the same setter.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setGameFormatByName(SettingsRegistry.resolveValue(owner, value));
    }
}
