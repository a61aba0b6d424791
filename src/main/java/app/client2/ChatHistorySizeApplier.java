/*
 * Sets the chat history size from the registry's int parse of the raw value; unparsable or
 * out-of-range text gives 0.
 */
package app.client2;

class ChatHistorySizeApplier implements SettingApplier {
    final SettingsRegistry owner;

    ChatHistorySizeApplier(SettingsRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void apply(ClientSettings settings, String value) {
        settings.setChatHistorySize(owner.parseInt(value));
    }
}
