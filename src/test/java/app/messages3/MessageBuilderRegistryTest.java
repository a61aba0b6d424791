/*
 * Checks that the registry turns an audit record into a chat line by picking the formatter for the
 * record's type. That formatter reads named values from the record and its text from the bundle. A
 * player action gives the player's name as prefix and a style chosen by the action, and an
 * elimination gives a place with an ordinal suffix. A type with no formatter gives empty text.
 */
package app.messages3;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.ListResourceBundle;
import java.util.Map;

import org.junit.Test;

import app.messages.LocalizationKey;
import app.messages.ResourceBundleFormatter;
import app.table.SeatConfig;
import audit.AuditKey;
import audit.AuditRecord;
import audit.AuditType;
import betting.ActivityType;
import betting.BettingAction;
import chat.display.ChatMessage;
import chat.display.MessageStyle;
import credits.CreditsFactory;
import credits.MonetaryType;

/** The table's game-info lines: one formatter an audit type, texts from the language bundle. */
public class MessageBuilderRegistryTest {

    /**
     * The bundle holds only the keys these tests reach, so each expected text below can be read
     * straight from it.
     */
    private final MessageBuilderRegistry registry = new MessageBuilderRegistry(new ResourceBundleFormatter(new ListResourceBundle() {
        protected Object[][] getContents() {
            return new Object[][] {
                { LocalizationKey.PLAYER_ACTION_RAISE.getKey(), "raises to {1}" },
                { LocalizationKey.PLAYER_ACTION_ALL_IN.getKey(), "is all-in with {1}" },
                { LocalizationKey.FINISHED_AT.getKey(), "finished" },
                { LocalizationKey.POSITION.getKey(), "place" },
                { LocalizationKey.ORDINAL_1.getKey(), "st" },
                { LocalizationKey.ORDINAL_2.getKey(), "nd" },
                { LocalizationKey.ORDINAL_3.getKey(), "rd" },
                { LocalizationKey.ORDINAL_DEFAULT.getKey(), "th" },
            };
        }
    }));

    /**
     * Builds a record from alternating keys and values. An odd count throws
     * ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
     */
    private static AuditRecord record(AuditType type, Object... keysAndValues) {
        Map values = new HashMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new AuditRecord(type, values);
    }

    private ChatMessage action(BettingAction action) {
        return registry.buildMessage(record(AuditType.PLAYER_ACTION, AuditKey.PLAYER_NAME, "Bob", AuditKey.BETTING_ACTION, action));
    }

    @Test
    public void writesAPlayersActionUnderTheirName() {
        // Play money of 5000 shows as "$50" (and 700 as "$7" below), so amounts are given in
        // hundredths here.
        ChatMessage line = action(new BettingAction(ActivityType.ACTIVITY_RAISE, new CreditsFactory(MonetaryType.PLAY_MONEY).create(5000)));
        assertEquals("Bob", line.getPrefix());
        assertEquals("raises to $50", line.getText());
        assertEquals(MessageStyle.PLAYER_BET_STYLE, line.getStyle());
    }

    @Test
    public void anAllInShowsTheAllInTextInTheStyleOfItsAction() {
        // The third argument marks the call as all-in: the text comes from the all-in key while
        // the style still follows the call.
        ChatMessage line = action(new BettingAction(ActivityType.ACTIVITY_CALL, new CreditsFactory(MonetaryType.PLAY_MONEY).create(700), true));
        assertEquals("is all-in with $7", line.getText());
        assertEquals(MessageStyle.PLAYER_CALL_STYLE, line.getStyle());
    }

    @Test
    public void namesTheFinishingPlaceWithItsOrdinal() {
        assertEquals("finished 3rd place", eliminated(3).getText());
        assertEquals("finished 2nd place", eliminated(2).getText());
        // 11 takes the default "th" even though it ends in 1, while 21 takes "st". 1 is checked
        // only for its style.
        assertEquals("finished 11th place", eliminated(11).getText());
        assertEquals("finished 21st place", eliminated(21).getText());
        assertEquals(MessageStyle.PLAYER_ELIMINATED_STYLE, eliminated(1).getStyle());
    }

    private ChatMessage eliminated(int position) {
        return registry.buildMessage(record(AuditType.TOUR_PLAYER_ELIMINATED, AuditKey.PLAYER_NAME, "Ann",
                AuditKey.FINISH_POSITION, Integer.valueOf(position), AuditKey.PLAYER_STANDING, SeatConfig.EMPTY));
    }

    @Test
    public void aTypeWithoutAFormatterGivesAnEmptyLine() {
        // The record has no values at all, and a line still comes back, with empty text rather
        // than null.
        ChatMessage line = registry.buildMessage(record(AuditType.PLAYER_SHOWS_CARDS));
        assertEquals("", line.getText());
    }
}
