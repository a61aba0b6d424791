/*
 * Checks which levels each log filter name lets through, and how the log filter option's
 * comma-separated list becomes per-package levels; context answers only that option and returns
 * null for every other name.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import params.ClientContext;

import java.util.Map;

import org.junit.Test;

public class LogConfigurerTest {

    private static ClientContext context(final String filter) {
        return new ClientContext() {
            public String get(String name) {
                return LogOption.LOGFILTER.getValue().equals(name) ? filter : null;
            }
        };
    }

    @Test
    public void filterNamesSelectTheLevelsThatPass() {
        LogConfigurer configurer = new LogConfigurer(context(null));

        // "standard" drops DEBUG and passes INFO, "warn" passes WARNING, "error" drops it, and an
        // unknown name drops DEBUG.
        assertFalse(configurer.levelFilter("standard").allow(Level.DEBUG, null));
        assertTrue(configurer.levelFilter("standard").allow(Level.INFO, null));
        assertTrue(configurer.levelFilter("warn").allow(Level.WARNING, null));
        assertFalse(configurer.levelFilter("error").allow(Level.WARNING, null));
        assertFalse(configurer.levelFilter("unknown").allow(Level.DEBUG, null));
    }

    @Test
    public void packageLevelsComeFromTheFilterList() {
        // "a:b:c" has three parts and is left out, so only two packages get a level.
        Map levels = new LogSettingsReader(context("app.session:debug, a:b:c, app.lobby:warn")).readLevels();

        assertEquals(2, levels.size());
        assertEquals("debug", levels.get("app.session"));
        assertEquals("warn", levels.get("app.lobby"));
    }
}
