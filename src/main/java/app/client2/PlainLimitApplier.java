/*
 * Raw counterpart of ExpandedLimitApplier; both write the path prefix, but this one skips
 * resolution.
 */
package app.client2;

class PlainLimitApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainLimitApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setPathPrefix(value);
    }
}
