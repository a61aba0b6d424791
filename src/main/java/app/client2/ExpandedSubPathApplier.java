/*
 * Resolved counterpart of PlainSubPathApplier; both write the sub path, but this one resolves the
 * value first.
 */
package app.client2;

class ExpandedSubPathApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedSubPathApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setSubPath(SettingsRegistry.resolveValue(owner, value));
    }
}
