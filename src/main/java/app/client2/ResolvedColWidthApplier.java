/*
 * Converts the text with the registry's parseInt before storing it as the tournament cache size.
 */
package app.client2;

class ResolvedColWidthApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedColWidthApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTournamentCacheSize(owner.parseInt(value));
    }
}
