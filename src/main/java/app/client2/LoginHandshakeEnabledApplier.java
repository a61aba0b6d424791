/*
 * Parses the raw value as a boolean through the registry and boxes it into a Boolean for the login
 * handshake enabled setting.
 */
package app.client2;

class LoginHandshakeEnabledApplier implements SettingApplier {
    final SettingsRegistry owner;

    LoginHandshakeEnabledApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setHandshakeEnabled(Boolean.valueOf(owner.parseBoolean(value)));
    }
}
