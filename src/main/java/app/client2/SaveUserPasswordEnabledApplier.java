/*
 * Parses the raw value as a boolean through the registry and boxes it into a Boolean for the
 * save-user-password enabled setting.
 */
package app.client2;

class SaveUserPasswordEnabledApplier implements SettingApplier {
    final SettingsRegistry owner;

    SaveUserPasswordEnabledApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setSaveUserPasswordEnabled(Boolean.valueOf(owner.parseBoolean(value)));
    }
}
