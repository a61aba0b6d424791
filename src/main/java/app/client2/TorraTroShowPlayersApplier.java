package app.client2;

class TorraTroShowPlayersApplier implements SettingApplier {
    final SettingsRegistry owner;

    TorraTroShowPlayersApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * feature.torratro.show.number.of.players: the flag the skin config sets through setShowNumberOfPlayers.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setShowNumberOfPlayers(owner.parseBoolean(value));
    }
}
