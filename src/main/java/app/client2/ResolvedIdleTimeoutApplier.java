/*
 * Converts the text with the registry's parseLong before storing it as the subscription cache
 * expiry in milliseconds.
 */
package app.client2;

class ResolvedIdleTimeoutApplier implements SettingApplier {
    final SettingsRegistry owner;

    ResolvedIdleTimeoutApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setSubscriptionCacheExpiryMs(owner.parseLong(value));
    }
}
