/*
 * Converts the text with the registry's parseInt before storing it as the maximum byte count.
 */
package app.client2;

class ResolvedMaxBytesApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedMaxBytesApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setMaxBytes(owner.parseInt(value));
    }
}
