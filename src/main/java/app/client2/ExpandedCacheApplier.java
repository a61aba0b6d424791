/*
 * Stores the login token after passing the raw value through SettingsRegistry.resolveValue, with
 * no further parsing.
 */
package app.client2;

class ExpandedCacheApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedCacheApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setLoginToken(SettingsRegistry.resolveValue(owner, value));
    }
}
