/*
 * Resolved counterpart of PlainLimitApplier; both write the path prefix, but this one first passes
 * the value through resolveValue.
 */
package app.client2;

class ExpandedLimitApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedLimitApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setPathPrefix(SettingsRegistry.resolveValue(owner, value));
    }
}
