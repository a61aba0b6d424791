/*
 * Sets the flag that disables HTTPS certificate validation from the registry's boolean parse; any
 * text but "true", in any case, gives false.
 */
package app.client2;

class HttpsCertValidationApplier implements SettingApplier {
    final SettingsRegistry owner;

    HttpsCertValidationApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setHttpsCertValidationDisabled(owner.parseBoolean(value));
    }
}
