/*
 * Resolves the value through the registry, then enables random seating only if the result is
 * "true", ignoring case; null or other text disables it.
 */
package app.client2;

class BooleanFirstRunApplier implements SettingApplier {
    final SettingsRegistry owner;

    BooleanFirstRunApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setRandomSeatingEnabled(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
