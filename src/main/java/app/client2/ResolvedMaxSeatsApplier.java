/*
 * Converts the text with the registry's parseInt before storing it through setTalroTixCacheSize as
 * a cache size.
 */
package app.client2;

class ResolvedMaxSeatsApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedMaxSeatsApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTalroTixCacheSize(owner.parseInt(value));
    }
}
