/*
 * Resolved counterpart of PlainSessionInfoApplier; both write the cash session info key, but this
 * one resolves the value first.
 */
package app.client2;

class ExpandedNameApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedNameApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setCashSessionInfoKey(SettingsRegistry.resolveValue(owner, value));
    }
}
