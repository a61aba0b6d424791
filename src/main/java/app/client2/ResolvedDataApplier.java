/*
 * Converts the text with the registry's parseInt before storing it as the client lock's maximum
 * attempts.
 */
package app.client2;

class ResolvedDataApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedDataApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setLockClientMaxAttempts(owner.parseInt(value));
    }
}
