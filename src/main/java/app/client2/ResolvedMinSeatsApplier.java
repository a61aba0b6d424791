/*
 * Converts the text with the registry's parseInt before storing it as the quick seat cache size.
 */
package app.client2;

class ResolvedMinSeatsApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedMinSeatsApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setQuickSeatCacheSize(owner.parseInt(value));
    }
}
