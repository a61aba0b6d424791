/*
 * Sets the login token enabled flag from the registry's boolean parse, so only "true" in any case
 * turns it on.
 */
package app.client2;

class LoginTokenEnabledApplier implements SettingApplier {
    final SettingsRegistry owner;

    LoginTokenEnabledApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTokenEnabled(owner.parseBoolean(value));
    }
}
