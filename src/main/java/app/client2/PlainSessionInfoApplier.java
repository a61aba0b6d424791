/*
 * Raw counterpart of ExpandedNameApplier; both write the cash session info key, but this one skips
 * resolution.
 */
package app.client2;

class PlainSessionInfoApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainSessionInfoApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setCashSessionInfoKey(value);
    }
}
