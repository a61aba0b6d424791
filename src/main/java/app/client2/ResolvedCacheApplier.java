/*
 * Converts the text with the registry's parseInt before storing it as the minimum screen width.
 */
package app.client2;

class ResolvedCacheApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedCacheApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setMinScreenWidth(owner.parseInt(value));
    }
}
