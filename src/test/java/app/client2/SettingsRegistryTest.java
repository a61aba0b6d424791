/*
 * Writes properties text to a temporary file, runs a SettingsRegistry over it as an event on a
 * fresh ClientSettings, and checks the getters the client reads. The tests cover parsing,
 * fallbacks for bad numbers and flags, expansion of ${name} references, and one key that must not
 * change another.
 */
package app.client2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.PropertiesParameters;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;

public class SettingsRegistryTest {

    private ClientSettings load(String properties) throws IOException {
        File file = File.createTempFile("client", ".properties");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write(properties);
        // Closed before the registry reads the file, so the written text is on disk.
        writer.close();
        ClientSettings settings = new ClientSettings();
        // onEvent fills the given settings object; the same instance is returned.
        new SettingsRegistry(new PropertiesParameters(file.getPath())).onEvent(settings);
        return settings;
    }

    @Test
    public void clientPropertiesReachTheSettingsTheClientReads() throws IOException {
        ClientSettings settings = load("connection.host=localhost\nconnection.port=4711\nconnection.operatorId=3\n"
                + "feature.heartbeat.enabled=true\nfeature.heartbeat.intervall=30\n"
                + "patcher.executable.root=/opt/poker/\npatcher.executable.name=patcher\n"
                + "feature.lock.client.enabled=TRUE\ndebug.exceptionsDialog=true\n");

        assertEquals("localhost", settings.getHost());
        assertEquals(4711, settings.getPort());
        assertEquals(3, settings.getOperatorId());
        assertTrue(settings.getHeartbeatEnabled());
        assertEquals(30, settings.getHeartbeatSeconds());
        // The executable root and name are joined: "/opt/poker/" plus "patcher".
        assertEquals("/opt/poker/patcher", settings.getFullPath());
        // "TRUE" in upper case still enables the flag.
        assertTrue(settings.getLockClientEnabled());
        assertTrue(settings.isDialogEnabled());
    }

    @Test
    public void unparsableNumbersFallBackToZeroAndOnlyTrueEnables() throws IOException {
        ClientSettings settings = load("connection.port=port\nfeature.heartbeat.enabled=yes\n");

        // "port" cannot be parsed, so 0 is used; "yes" does not count as true.
        assertEquals(0, settings.getPort());
        assertFalse(settings.getHeartbeatEnabled());
    }

    @Test
    public void expandedValuesTakeReferencedParameters() throws IOException {
        ClientSettings settings = load("install=/opt/poker\nfeature.testmode=${install}/${missing}\n");

        // ${install} is replaced with its value, while ${missing}, which has no parameter, stays
        // as written.
        assertEquals("/opt/poker/${missing}", settings.getCashSessionInfoKey());
    }

    @Test
    public void errorReportingSwitchLeavesTheServerHostAlone() throws IOException {
        ClientSettings settings = load("connection.host=server\ndebug.httpErrorReporting=true\n");

        // Turning on HTTP error reporting leaves the host at "server".
        assertEquals("server", settings.getHost());
        assertTrue(settings.getHttpErrorReporting());
    }
}
