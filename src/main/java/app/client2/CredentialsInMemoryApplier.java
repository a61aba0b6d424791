/*
 * Parses the raw value as a boolean through the registry and boxes it into a Boolean for the
 * keep-credentials-in-memory setting.
 */
package app.client2;

class CredentialsInMemoryApplier implements SettingApplier {
    final SettingsRegistry owner;

    CredentialsInMemoryApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setKeepCredentialsInMemory(Boolean.valueOf(owner.parseBoolean(value)));
    }
}
