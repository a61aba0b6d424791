/*
 * Resolved counterpart of PlainTournamentPathApplier; both write the tournament session path, but
 * this one resolves the value first.
 */
package app.client2;

class ExpandedTournamentPathApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedTournamentPathApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTournamentSessionPath(SettingsRegistry.resolveValue(owner, value));
    }
}
