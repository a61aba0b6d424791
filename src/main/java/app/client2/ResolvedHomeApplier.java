/*
 * Converts the text with the registry's parseLong before storing it as the minimum hard disk space
 * in megabytes.
 */
package app.client2;

class ResolvedHomeApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedHomeApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setMinHardDiskSpaceMb(owner.parseLong(value));
    }
}
