/*
 * Raw counterpart of ExpandedSubPathApplier; both write the sub path, but this one skips
 * resolution.
 */
package app.client2;

class PlainSubPathApplier implements SettingApplier {
    final SettingsRegistry owner;

    PlainSubPathApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setSubPath(value);
    }
}
