/*
 * Resolves the value first; immediate payout is switched on only when the result is "true",
 * ignoring case.
 */
package app.client2;

class BooleanFlagBApplier implements SettingApplier {
    final SettingsRegistry owner;

    BooleanFlagBApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setPayoutImmediately(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
