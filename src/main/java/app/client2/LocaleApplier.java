/*
 * Converts the value into a Locale with LocaleParser.parse, which throws IllegalArgumentException
 * for an empty string.
 */
package app.client2;

class LocaleApplier implements SettingApplier {
    final SettingsRegistry owner;

    LocaleApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setLocale(LocaleParser.parse(value));
    }
}
