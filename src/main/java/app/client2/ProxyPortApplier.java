/*
 * Stores the raw value, with no resolution or parsing, as the name of the default trial game.
 */
package app.client2;

class ProxyPortApplier implements SettingApplier {
    final SettingsRegistry owner;

    ProxyPortApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Raw counterpart of ExpandedPathApplier; both feed setDefaultTrialGameByName.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setDefaultTrialGameByName(value);
    }
}
