package app.client2;

class ExpandedSizeApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedSizeApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * geolocation.debug.logToFile: only "true" (any case) after resolution gives the geolocator a log folder.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setGeoLogToFile(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
