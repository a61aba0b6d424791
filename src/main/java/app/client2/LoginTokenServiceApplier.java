/*
 * Stores the raw value unchanged as the token service URL, without parsing or placeholder
 * substitution.
 */
package app.client2;

class LoginTokenServiceApplier implements SettingApplier {
    final SettingsRegistry owner;

    LoginTokenServiceApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTokenServiceUrl(value);
    }
}
