package app.client2;

class BooleanDemoApplier implements SettingApplier {
    final SettingsRegistry owner;

    BooleanDemoApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    /**
     * Resolved first; any text other than "true", ignoring case, disables the shuffling-cards text.
     */
    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setShufflingCardsTextShown(Boolean.valueOf(SettingsRegistry.resolveValue(owner, value)));
    }
}
