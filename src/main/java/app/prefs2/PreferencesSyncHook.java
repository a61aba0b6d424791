/*
 * Event listener that treats each event as client settings and runs a one-time preference sync for
 * its client code and its remember-user and remember-password flags.
 */
package app.prefs2;

import app.client2.ClientSettings;
import app.client2.EventData;
import app.client2.EventListener2;

/**
 * Syncs preferences for the client settings passed with an event
 */
public class PreferencesSyncHook implements EventListener2
{
    public void syncPreferences(ClientSettings source)
    {
        PreferencesSync.syncForUser(source.getClientCode(), source.getSaveUserEnabled(), source.getSaveUserPasswordEnabled());
    }

    @Override
    public void onEvent(EventData event)
    {
        // Throws ClassCastException for an event that is not a ClientSettings.
        syncPreferences((ClientSettings) event);
    }
}
