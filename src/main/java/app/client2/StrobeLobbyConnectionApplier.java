package app.client2;

class StrobeLobbyConnectionApplier implements SettingApplier {
    final SettingsRegistry owner;

    StrobeLobbyConnectionApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * feature.strobe.lobby.connection.enabled: the flag the skin config sets through setStrobeLobbyEnabled.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setStrobeLobbyEnabled(owner.parseBoolean(value));
    }
}
