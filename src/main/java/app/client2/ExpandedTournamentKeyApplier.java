/*
 * Resolved counterpart of PlainTournamentKeyApplier; both write the tournament session info key,
 * but this one resolves the value first.
 */
package app.client2;

class ExpandedTournamentKeyApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedTournamentKeyApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTournamentSessionInfoKey(SettingsRegistry.resolveValue(owner, value));
    }
}
