package app.settings.event;

import messaging.Message2;

import java.util.Properties;

/**
 * A message containing Properties for SettingsController to store.
 */
public class SettingsChangedEvent extends Message2 {

    private final Properties properties;

    /**
     * Keeps the given reference, so the store receives the same Properties object the sender
     * built.
     */
    public SettingsChangedEvent(Properties properties) {
        this.properties = properties;
    }

    public Properties getProperties() {
        return properties;
    }

}
