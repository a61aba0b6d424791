/*
 * Checks how launch arguments become a parameter map, and how the dir, brand and config file are
 * read from that map. Each test skips itself with assumeTrue when an environment variable that
 * could change its result is set.
 */
package testdriver.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import java.util.Map;

import org.junit.Test;

public class LaunchArgsTest {

    @Test
    public void optionsAreReadAndEmptyOnesCountAsMissing() {
        assumeTrue(System.getenv("P5_BRAND") == null && System.getenv("P5_DIR") == null);

        Map params = LaunchArgs.parseArgs(new String[] {"-dir", "/opt/poker", "-lang", ""});

        assertEquals("/opt/poker", LaunchArgs.dir(params));
        // An option given with an empty value is absent from the map, just like an option that was
        // never given.
        assertNull(params.get("-lang"));
        assertNull(params.get("-logDir"));
        // With no -brand option, the brand falls back to JPC5.
        assertEquals("JPC5", LaunchArgs.brand(params));
    }

    @Test
    public void withoutDirTheClientStartsNoWindow() {
        assumeTrue(System.getenv("P5_DIR") == null);

        assertNull(LaunchArgs.dir(LaunchArgs.parseArgs(new String[] {"-brand", "X"})));
    }

    @Test
    public void configFileDefaultsToClientProperties() {
        assumeTrue(System.getenv("P5_CONFIG") == null);

        assertEquals("client.properties", LaunchArgs.configFile(LaunchArgs.parseArgs(new String[0])));
    }
}
