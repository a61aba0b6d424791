/*
 * Stores the format locale as plain text; unlike LocaleApplier, nothing parses it into a Locale.
 */
package app.client2;

class ProxyHostApplier implements SettingApplier {
    final SettingsRegistry owner;

    ProxyHostApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setFormatLocale(value);
    }
}
