/*
 * Writes property text to a temporary file and runs the service builder's standalone or offline
 * setup on it. A settings object passed to onEvent of the result is then filled from that file.
 * The tests check four things: the file's host and heartbeat are read; the heartbeat is 300
 * seconds when the file is empty; the lock handler turns the client lock off when token login is
 * off; and display settings are read from such a file too.
 */
package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.client.settings.DisplaySettings;
import app.client2.ClientSettings;
import app.lock.ClientLockHandler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import org.junit.Test;

public class ServiceBuilderTest {

    /**
     * Returns the temporary file's path. The writer is closed before returning so the builder
     * reads the full text, and the file is deleted when the JVM exits.
     */
    private String write(String properties) throws IOException {
        File file = File.createTempFile("client", ".properties");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write(properties);
        writer.close();
        return file.getPath();
    }

    /** As the desktop start assembles them: the skin's properties first, then client.properties. */
    private ClientSettings clientSettings(String properties) throws IOException {
        ClientSettings settings = new ClientSettings();
        new ServiceBuilder().buildStandaloneServices(write(properties), new HashMap()).onEvent(settings);
        return settings;
    }

    @Test
    public void clientPropertiesOverrideTheSkinConfiguration() throws IOException {
        ClientSettings settings = clientSettings("connection.host=localhost\nfeature.heartbeat.intervall=30\n");

        assertEquals("localhost", settings.getHost());
        assertEquals(30, settings.getHeartbeatSeconds());
        // An empty file leaves the heartbeat at 300 seconds, the value the 30 above overrides.
        assertEquals(300, clientSettings("").getHeartbeatSeconds());
    }

    @Test
    public void clientLockStaysOnOnlyWithTokenLogin() throws IOException {
        ClientSettings withoutToken = clientSettings("feature.lock.client.enabled=true\nlogin.tokenEnabled=false\n");
        // Both files enable the lock, and only the token-login flag differs, so that flag alone
        // decides whether the lock stays on.
        new ClientLockHandler(withoutToken, new DisplaySettings()).disableLockIfTokenLoginOff(withoutToken);
        ClientSettings withToken = clientSettings("feature.lock.client.enabled=true\nlogin.tokenEnabled=true\n");
        new ClientLockHandler(withToken, new DisplaySettings()).disableLockIfTokenLoginOff(withToken);

        assertFalse(withoutToken.getLockClientEnabled());
        assertTrue(withToken.getLockClientEnabled());
    }

    @Test
    public void displaySettingsComeFromTheSameFile() throws IOException {
        DisplaySettings display = new DisplaySettings();
        new ServiceBuilder().buildOfflineServices(write("feature.playMoneyBalance.enabled=true\n")).onEvent(display);

        assertTrue(display.getPlayMoneyBalanceEnabled());
    }
}
