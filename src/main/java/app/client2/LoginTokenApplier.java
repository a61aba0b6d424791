/*
 * Stores the raw value unchanged as the login token, with no parsing or placeholder substitution
 * applied.
 */
package app.client2;

class LoginTokenApplier implements SettingApplier {
    final SettingsRegistry owner;

    LoginTokenApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setLoginToken(value);
    }
}
