/*
 * Converts the text with the registry's parseInt before storing it as the operator id.
 */
package app.client2;

class ResolvedPortApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedPortApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setOperatorId(owner.parseInt(value));
    }
}
