package app.client2;

class ExpandedVersionApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedVersionApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * use.url.encoding.link.server: only "true" (any case) after resolution URL-encodes link server requests.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setUrlEncodingLinkServer(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
