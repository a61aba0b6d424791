/*
 * Stores the raw value unchanged as the login user, with no parsing or placeholder substitution
 * applied.
 */
package app.client2;

class LoginUserApplier implements SettingApplier {
    final SettingsRegistry owner;

    LoginUserApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setLoginUser(value);
    }
}
