package app.client2;

class ExpandedRetryApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedRetryApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * feature.autobuyin.enabled: only "true" (any case) after resolution turns auto buy-in on.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setAutoBuyInEnabled(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
