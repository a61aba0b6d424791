package app.settings.event;

import messaging.Message2;

/**
 * Asks SettingsController to send a PropertiesEvent.
 */
public class RefreshEvent extends Message2 {
}
