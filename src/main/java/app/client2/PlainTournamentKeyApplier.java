/*
 * Raw counterpart of ExpandedTournamentKeyApplier; both write the tournament session info key, but
 * this one skips resolution.
 */
package app.client2;

class PlainTournamentKeyApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainTournamentKeyApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTournamentSessionInfoKey(value);
    }
}
