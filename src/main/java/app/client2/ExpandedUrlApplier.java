package app.client2;

class ExpandedUrlApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedUrlApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * debug.exceptionsDialog: only "true" (any case) after resolution turns the error dialog on.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setExceptionsDialog(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
