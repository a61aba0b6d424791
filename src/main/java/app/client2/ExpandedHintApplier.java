/*
 * Sets whether additional content stays visible; only a resolved result of "true", ignoring case,
 * enables it, and null or any other text disables it.
 */
package app.client2;

class ExpandedHintApplier implements SettingApplier {
    final SettingsRegistry owner;

    ExpandedHintApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * feature.additional.content.always.visible.at.restart.enabled, resolved first.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setAdditionalContentAlwaysVisible(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
