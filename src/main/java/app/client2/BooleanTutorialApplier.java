/*
 * Resolves the value first; the heartbeat is enabled only when the result is "true", ignoring
 * case; anything else disables it.
 */
package app.client2;

class BooleanTutorialApplier implements SettingApplier {
    final SettingsRegistry owner;

    BooleanTutorialApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setHeartbeatEnabled(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
