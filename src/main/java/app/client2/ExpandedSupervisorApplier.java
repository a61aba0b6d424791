/*
 * Stores the supervisor name after passing the raw value through SettingsRegistry.resolveValue,
 * with no further parsing.
 */
package app.client2;

class ExpandedSupervisorApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedSupervisorApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setSupervisorName(SettingsRegistry.resolveValue(owner, value));
    }
}
