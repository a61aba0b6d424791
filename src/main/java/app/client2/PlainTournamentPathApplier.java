/*
 * Raw counterpart of ExpandedTournamentPathApplier; both write the tournament session path, but
 * this one skips resolution.
 */
package app.client2;

class PlainTournamentPathApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainTournamentPathApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTournamentSessionPath(value);
    }
}
