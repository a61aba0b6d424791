/*
 * Checks the tag strings ChatTagFormatter builds for login, table chat and game rooms. A dash
 * inside a table name becomes an underscore, so dashes only separate the parts of a tag.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChatTagFormatterTest {

    @Test
    public void roomIdsKeepDashesAsDelimitersOnly() {
        ChatTagFormatter tags = new ChatTagFormatter(3, "abc");
        assertEquals("-3-LO-0abc", tags.loginTag());
        assertEquals("-3-TL-Main_table_2", tags.chatTag("Main-table-2"));
        assertEquals("-GA-T5-Main", ChatTagFormatter.gameTag("Main", true));
        assertEquals("-GA-R5-Main", ChatTagFormatter.gameTag("Main", false));
    }
}
