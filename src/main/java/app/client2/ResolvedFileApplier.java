/*
 * Converts the text with the registry's parseLong before storing it as the poll interval in
 * milliseconds.
 */
package app.client2;

class ResolvedFileApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedFileApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setPollIntervalMs(owner.parseLong(value));
    }
}
