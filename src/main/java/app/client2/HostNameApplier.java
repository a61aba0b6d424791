/*
 * Copies the raw value, unresolved and unparsed, into the settings as the exception report URL.
 */
package app.client2;

class HostNameApplier implements SettingApplier {
    final SettingsRegistry owner;

    HostNameApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setExceptionReportUrl(value);
    }
}
