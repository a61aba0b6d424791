package app.client2;

class AutoMuckEnabledApplier implements SettingApplier {
    final SettingsRegistry owner;

    AutoMuckEnabledApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * feature.table.automuck.enabled: whether the table windows offer the auto-muck button.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setAutoMuckEnabled(owner.parseBoolean(value));
    }
}
