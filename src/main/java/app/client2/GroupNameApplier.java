/*
 * Copies the raw value, unresolved and unparsed, into the settings through setSolneNoUrl.
 */
package app.client2;

class GroupNameApplier implements SettingApplier {
    final SettingsRegistry owner;

    GroupNameApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setSolneNoUrl(value);
    }
}
