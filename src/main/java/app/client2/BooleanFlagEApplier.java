/*
 * Resolves the value first; server-side player notes are enabled only when the result is "true",
 * ignoring case, otherwise disabled.
 */
package app.client2;

class BooleanFlagEApplier implements SettingApplier {
    final SettingsRegistry owner;

    BooleanFlagEApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setServerSidePlayerNotesEnabled(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
