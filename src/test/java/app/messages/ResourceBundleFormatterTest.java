/*
 * Checks that the formatter looks a key up in its resource bundle and fills placeholders numbered
 * from {1}, and that a missing key gives null rather than text.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ListResourceBundle;

import org.junit.Test;

public class ResourceBundleFormatterTest {

    private final ResourceBundleFormatter formatter = new ResourceBundleFormatter(new ListResourceBundle() {
        protected Object[][] getContents() {
            return new Object[][] {
                { new StringKey("Entries.Test.WAIT").getKey(), "It's {1} min, {2}!" },
            };
        }
    });

    @Test
    public void fillsPlaceholdersFromOneAndKeepsQuotes() {
        // The pattern gets 5 for {1} and "Bob" for {2}. The apostrophe in "It's", which
        // java.text.MessageFormat would take as a quote character, comes out as written.
        assertEquals("It's 5 min, Bob!", formatter.format(new StringKey("Entries.Test.WAIT"), 5, "Bob"));
        // {0} is always empty.
        assertEquals("[] 7", formatter.formatPattern("[{0}] {1}", 7));
    }

    @Test
    public void answersNullForAMissingKey() {
        assertNull(formatter.format(new StringKey("Entries.Test.MISSING")));
        assertFalse(formatter.hasKey(new StringKey("Entries.Test.MISSING")));
        assertTrue(formatter.hasKey(new StringKey("Entries.Test.WAIT")));
    }
}
