/*
 * Checks the string rows built for a tournament's level structure and prize list. TableRowBuilder
 * turns a LevelUpConfig into one row per level: the level number, the blinds (with an ante caption
 * only when the ante is positive) and a duration shared by all levels. RowFormatter turns a list
 * of SeatConfig into numbered places, joining cash and tickets. Both return null rather than an
 * empty array when there is nothing to show. The stub formatter renders localized text as its
 * bundle key plus parameters, so expected strings can be built from the keys.
 */
package app.tablecolumns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.job.BettingType;
import app.levelup.LevelSetting;
import app.levelup.LevelUpConfig;
import app.levelup.LevelUpType;
import app.messages.DefaultTimeFormatter;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.messages.MessageKey;
import app.table.SeatConfig;
import credits.Credits;
import credits.CreditsFactory;
import credits.CreditsFormatter;
import ticket.Ticket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The rows of the tournament lobby's levels tab (TableRowBuilder) and prizes tab (RowFormatter).
 */
public class LevelAndPrizeRowsTest {

    /** Formats a key as its bundle key followed by its parameters. */
    private static final MessageFormatter TEXTS = new MessageFormatter() {
        public String format(MessageKey key) {
            return key.getKey();
        }

        // Appending Arrays.toString(params) lets an assertion check both the key and the exact
        // parameters passed, so the ante caption appears as the key followed by the formatted ante
        // in brackets.
        public String format(MessageKey key, Object... params) {
            return key.getKey() + Arrays.toString(params);
        }

        public String formatPattern(String pattern, Object... params) {
            return pattern;
        }

        public boolean hasKey(MessageKey key) {
            return true;
        }
    };

    private static final CreditsFactory CHIPS = CreditsFactory.forTournamentChips();

    /**
     * Formats through the same tournament-chip factory and truncated formatter that the builder
     * receives, so expected blind strings match however chips are formatted.
     */
    private static String chips(long amount) {
        return CHIPS.create(amount).formatWith(CreditsFormatter.TRUNCATED);
    }

    @Test
    public void eachLevelRowHoldsNumberBlindsAnteAndTheSharedDuration() {
        // The first level has no ante (null) and a big blind of 100; the second has ante 25 and
        // big blind 200. The third LevelUpType argument, 600000, is the duration that
        // formatElapsedShort renders below.
        LevelUpConfig levels = new LevelUpConfig(Arrays.asList(
                new LevelSetting(null, Long.valueOf(100)),
                new LevelSetting(Long.valueOf(25), Long.valueOf(200))),
                new LevelUpType(1, 0, 600000));

        String[][] rows = new TableRowBuilder(TEXTS).buildRows(levels, new DefaultTimeFormatter(), BettingType.NO_LIMIT, CHIPS);

        assertEquals(2, rows.length);
        String duration = new DefaultTimeFormatter().formatElapsedShort(600000);
        // the level without ante shows the blinds alone; the ante caption follows only a positive ante
        assertArrayEquals(new String[] {"1", chips(50) + "/" + chips(100), duration}, rows[0]);
        // The ante parameter is formatted as plain Credits with the truncated formatter, not
        // through the chip factory used for the blinds.
        assertArrayEquals(new String[] {"2", chips(100) + "/" + chips(200) + " " + LocalizationKey.CAPTION_ANTE_DETAILS.getKey() + "["
                + new Credits(25).formatWith(CreditsFormatter.TRUNCATED) + "]", duration}, rows[1]);
    }

    @Test
    public void aHandBasedLevelShowsItsHandCountAsTheDuration() {
        // With LevelUpType(0, 12, 0) the duration column holds the bare hand count 12 instead of a
        // formatted time.
        LevelUpConfig levels = new LevelUpConfig(Arrays.asList(new LevelSetting(null, Long.valueOf(100))),
                new LevelUpType(0, 12, 0));

        String[][] rows = new TableRowBuilder(TEXTS).buildRows(levels, new DefaultTimeFormatter(), BettingType.NO_LIMIT, CHIPS);

        assertEquals("12", rows[0][2]);
    }

    @Test
    public void noStructureGivesNoRows() {
        // A null structure gives null, not an empty table.
        assertNull(new TableRowBuilder(TEXTS).buildRows(null, new DefaultTimeFormatter(), BettingType.NO_LIMIT, CHIPS));
    }

    @Test
    public void prizeRowsNumberThePlacesAndJoinCashAndTickets() {
        Credits cash = new Credits(1000);
        Ticket seat = new Ticket(1, "Final", new Credits(50));
        String[][] rows = RowFormatter.toTableRows(Arrays.asList(
                new SeatConfig(cash, new ArrayList()),
                new SeatConfig(cash, Collections.singletonList(seat)),
                new SeatConfig(Credits.ZERO, Arrays.asList(seat, seat))));

        // Place numbers start at 1 and follow list order; a place with no tickets shows its cash
        // alone.
        assertArrayEquals(new String[] {"1", cash.format()}, rows[0]);
        // Cash and a ticket are joined by "+" with no spaces, and a ticket appears as name(value);
        // tickets among themselves are joined by " + " with spaces, as the next assertion shows.
        assertArrayEquals(new String[] {"2", cash.format() + "+Final(" + seat.getValue().format() + ")"}, rows[1]);
        // a place paid in tickets only leaves the zero cash out
        assertArrayEquals(new String[] {"3", "Final(" + seat.getValue().format() + ") + Final("
                + seat.getValue().format() + ")"}, rows[2]);
    }

    @Test
    public void noPrizesGiveNoRows() {
        // An empty prize list gives null, like a missing level structure.
        assertNull(RowFormatter.toTableRows(new ArrayList()));
    }
}
