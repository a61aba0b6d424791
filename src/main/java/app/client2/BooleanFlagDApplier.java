/*
 * Resolves the value first; the supervisor service is enabled only when the result is "true",
 * ignoring case; anything else disables it.
 */
package app.client2;

class BooleanFlagDApplier implements SettingApplier {
    final SettingsRegistry owner;

    BooleanFlagDApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setSupervisorServiceEnabled(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
