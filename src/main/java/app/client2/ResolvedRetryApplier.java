/*
 * Converts the text with the registry's parseInt before storing it as the port number.
 */
package app.client2;

class ResolvedRetryApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedRetryApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setPort(owner.parseInt(value));
    }
}
