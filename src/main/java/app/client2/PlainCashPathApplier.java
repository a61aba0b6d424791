/*
 * Raw counterpart of ExpandedQuotaApplier; both write the cash session path, but this one skips
 * resolution.
 */
package app.client2;

class PlainCashPathApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainCashPathApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setCashSessionPath(value);
    }
}
