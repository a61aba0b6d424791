/*
 * Converts the text with the registry's parseInt before storing it through setIxdeBexCacheSize as
 * a cache size.
 */
package app.client2;

class ResolvedRowHeightApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedRowHeightApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setIxdeBexCacheSize(owner.parseInt(value));
    }
}
