/*
 * Stores the login user after passing the raw value through SettingsRegistry.resolveValue, with no
 * further parsing.
 */
package app.client2;

class ExpandedDirApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedDirApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setLoginUser(SettingsRegistry.resolveValue(owner, value));
    }
}
