/*
 * Copies the raw value, unresolved, into the settings as the handshake service URL.
 */
package app.client2;

class PlainSizeApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainSizeApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setHandshakeServiceUrl(value);
    }
}
