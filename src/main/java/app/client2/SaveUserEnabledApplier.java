/*
 * Parses the raw value as a boolean through the registry and boxes it into a Boolean for the
 * save-user enabled setting.
 */
package app.client2;

class SaveUserEnabledApplier implements SettingApplier {
    final SettingsRegistry owner;

    SaveUserEnabledApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setSaveUserEnabled(Boolean.valueOf(owner.parseBoolean(value)));
    }
}
