/*
 * Converts the text with the registry's parseInt before storing it as the welcome dialog delay.
 */
package app.client2;

class ResolvedConnectAttemptsApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedConnectAttemptsApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setWelcomeDialogDelay(owner.parseInt(value));
    }
}
