/*
 * Checks that a TimeZoneChangeHandler applies the time zone sent in login data as the client's
 * default zone and notifies its listeners. It does so only when the handler was built to expect a
 * zone and the login data holds a "timezone" entry. The client zone is global state in
 * LocaleSource, so each test pins it to UTC first and restores the earlier zone afterwards.
 */
package app.timezone;

import static org.junit.Assert.assertEquals;

import app.locale.LocaleSource;

import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TimeZoneChangeHandlerTest {

    private TimeZone before;
    private int notified;

    @Before
    public void rememberZone() {
        before = LocaleSource.defaultTimeZone();
        // Pins the zone to UTC so that the "ignored" assertions hold on any machine.
        LocaleSource.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        // Restores the global zone so it does not leak into other tests.
        LocaleSource.setTimeZone(before);
    }

    /**
     * JUnit makes a new test instance for each test, so the notified counter starts at 0 in each
     * one.
     */
    private TimeZoneChangeHandler handler(boolean expectTimeZone) {
        TimeZoneChangeHandler handler = new TimeZoneChangeHandler(expectTimeZone);
        handler.addListener(new TimeZoneListener() {
            public void onTimeZoneChanged() {
                notified++;
            }
        });
        return handler;
    }

    /**
     * The zone travels under the "timezone" key of the login data map.
     */
    private static Map loginData(String zone) {
        return Collections.singletonMap("timezone", zone);
    }

    @Test
    public void theServerZoneFromLoginBecomesTheClientZone() {
        handler(true).onLoginSuccess("token", 1, "nick", 0L, loginData("Europe/Vienna"));

        assertEquals("Europe/Vienna", LocaleSource.defaultTimeZone().getID());
        assertEquals(1, notified);
    }

    @Test
    public void theZoneIsIgnoredWhenNoneIsExpectedOrNoneIsSent() {
        // One handler that expects no zone and one that receives none: neither changes the zone or
        // notifies.
        handler(false).onLoginSuccess("token", 1, "nick", 0L, loginData("Europe/Vienna"));
        handler(true).onLoginSuccess("token", 1, "nick", 0L, Collections.emptyMap());

        assertEquals("UTC", LocaleSource.defaultTimeZone().getID());
        assertEquals(0, notified);
    }
}
