/*
 * Converts the text with the registry's parseInt before storing it as the maximum item count.
 */
package app.client2;

class ResolvedMaxItemsApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedMaxItemsApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setMaxItems(owner.parseInt(value));
    }
}
