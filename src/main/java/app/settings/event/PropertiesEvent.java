/*
 * Wraps one Properties object in a Message2 and returns the same reference from getProperties,
 * with no copy made.
 */
package app.settings.event;

import messaging.Message2;

import java.util.Properties;

/**
 * A message containing Properties sent from SettingsController.
 */
public class PropertiesEvent extends Message2 {

    private final Properties properties;

    public PropertiesEvent(Properties properties) {
        this.properties = properties;
    }

    public Properties getProperties() {
        return properties;
    }

}
