/*
 * Sets the flag that disables server certificate validation from the registry's boolean parse; any
 * text but "true", in any case, gives false.
 */
package app.client2;

class ServerCertValidationApplier implements SettingApplier {
    final SettingsRegistry owner;

    ServerCertValidationApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setServerCertValidationDisabled(owner.parseBoolean(value));
    }
}
