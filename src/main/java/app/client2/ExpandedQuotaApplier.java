/*
 * Resolved counterpart of PlainCashPathApplier; both write the cash session path, but this one
 * resolves the value first.
 */
package app.client2;

class ExpandedQuotaApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedQuotaApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setCashSessionPath(SettingsRegistry.resolveValue(owner, value));
    }
}
