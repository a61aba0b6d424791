/*
 * Converts the text with the registry's parseInt before storing it as the minimum screen height.
 */
package app.client2;

class ResolvedTempApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedTempApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setMinScreenHeight(owner.parseInt(value));
    }
}
