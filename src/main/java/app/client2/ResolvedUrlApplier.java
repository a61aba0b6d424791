/*
 * Converts the text with the registry's parseInt before storing it as the round-trip interval in
 * milliseconds.
 */
package app.client2;

class ResolvedUrlApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedUrlApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setRoundTripIntervalMs(owner.parseInt(value));
    }
}
