package app.client2;

class RingLobbyConnectionApplier implements SettingApplier {
    final SettingsRegistry owner;

    RingLobbyConnectionApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * feature.ring.lobby.connection.enabled: the flag the skin config sets through setRingLobbyEnabled.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setRingLobbyEnabled(owner.parseBoolean(value));
    }
}
