/*
 * Binds a key to an applier: apply reads the key from the owner's context and passes any value
 * found to the applier.
 */
package app.client2;

class SettingEntry {
    private String key;
    private SettingApplier applier;
    final SettingsRegistry owner;

    SettingEntry(SettingsRegistry owner, String key, SettingApplier applier) {
        this.owner = owner;
        this.key = key;
        this.applier = applier;
    }

    void apply(ClientSettings settings) {
        final String value = owner.context.get(key);
        // A missing key, which reads as null, leaves the settings untouched.
        if (value != null) {
            applier.apply(settings, value);
        }
    }
}
