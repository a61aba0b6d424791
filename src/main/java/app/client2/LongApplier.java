/*
 * Parses the value as a decimal long; text that is not a valid long throws NumberFormatException.
 */
package app.client2;

class LongApplier implements SettingApplier {
    final SettingsRegistry owner;

    LongApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setTalmeTorTimeoutMs(Long.valueOf(Long.parseLong(value)));
    }
}
