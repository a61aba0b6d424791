/*
 * Resolves the value first; global lobby chat is enabled only when the result is "true", ignoring
 * case.
 */
package app.client2;

class BooleanFlagCApplier implements SettingApplier {
    final SettingsRegistry owner;

    BooleanFlagCApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setGlobalLobbyChatEnabled(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
