/*
 * Checks that one sync from a remote properties source into a local one adds only the keys the
 * local side lacks, keeps local values where both sides have a key, never copies the "password"
 * entry, and leaves the remote source empty afterwards.
 */
package app.prefs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.credentials.EmptyCredentialStore;
import app.events.PropertiesSource;

import java.util.Properties;

import org.junit.Test;

public class PreferencesSyncTest {

    /**
     * An in-memory PropertiesSource: getProperties returns a clone, so changes to the returned set
     * never reach the held one, while setProperties replaces the held set outright.
     */
    static class Source implements PropertiesSource {
        Properties properties = new Properties();

        public Properties getProperties() {
            return (Properties) properties.clone();
        }

        public void setProperties(Properties properties) {
            this.properties = properties;
        }
    }

    @Test
    public void remotePreferencesFillLocalGapsOnce() {
        Source local = new Source();
        local.properties.setProperty("LANGUAGE", "en");
        Source remote = new Source();
        remote.properties.setProperty("LANGUAGE", "de");
        remote.properties.setProperty("SOUND_ENABLED", "false");
        remote.properties.setProperty("password", "x");

        new PreferencesSync(local, new EmptyCredentialStore(), remote).syncNow();

        assertEquals("en", local.properties.getProperty("LANGUAGE"));
        assertEquals("false", local.properties.getProperty("SOUND_ENABLED"));
        assertNull(local.properties.getProperty("password"));
        assertTrue(remote.properties.isEmpty());
    }
}
