/*
 * Converts the text with the registry's parseLong before storing it as the inactivity timeout in
 * milliseconds.
 */
package app.client2;

class ResolvedValueApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedValueApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setInactiveTimeoutMs(owner.parseLong(value));
    }
}
