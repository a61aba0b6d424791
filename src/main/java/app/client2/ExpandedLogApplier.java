package app.client2;

class ExpandedLogApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedLogApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * feature.playMoneyOnly: only "true" (any case) after resolution limits the client to play money.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setPlayMoneyOnly(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
