/*
 * Converts the text with the registry's parseInt before storing it as the heartbeat period in
 * seconds.
 */
package app.client2;

class ResolvedHeartbeatApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedHeartbeatApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setHeartbeatSeconds(owner.parseInt(value));
    }
}
