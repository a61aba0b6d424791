/*
 * Resolves the value first; the start page button is enabled only when the result is "true",
 * ignoring case.
 */
package app.client2;

class BooleanFlagApplier implements SettingApplier {
    final SettingsRegistry owner;

    BooleanFlagApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setStartPageButtonEnabled(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
