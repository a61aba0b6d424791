package app.client2;

class ExpandedFileApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedFileApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * debug.httpErrorReporting: only "true" (any case) after resolution sends error reports over HTTP.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setHttpErrorReporting(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
