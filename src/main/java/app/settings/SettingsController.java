/*
 * Connects a PropertiesSource to a MessageBus. publishProperties reads the stored properties and
 * publishes them as a PropertiesEvent, and applyProperties writes the properties carried by a
 * SettingsChangedEvent back to the store.
 */
package app.settings;

import app.events.PropertiesSource;
import app.job.SessionId;
import app.session.GameSession;
import app.settings.event.PropertiesEvent;
import app.settings.event.RefreshEvent;
import app.settings.event.SettingsChangedEvent;

import messaging.MessageBus;
import messaging.MessageFilter;

import java.util.Properties;

public class SettingsController implements GameSession {

    private final PropertiesSource settingsStore;
    private final MessageBus eventBus;

    public SettingsController(PropertiesSource settingsStore, MessageBus eventBus) {
        this.settingsStore = settingsStore;
        this.eventBus = eventBus;
    }

    @Override
    public MessageFilter getMessageFilter() {
        // A new filter keyed on the application-wide session id is built on every call.
        return new MessageFilter(SessionId.forApplication());
    }

    /**
     * The content of the RefreshEvent argument is not used.
     */
    public void publishProperties(RefreshEvent refresh) {
        Properties properties = settingsStore.getProperties();
        eventBus.publish(new PropertiesEvent(properties));
    }

    public void applyProperties(SettingsChangedEvent change) {
        settingsStore.setProperties(change.getProperties());
    }
}
