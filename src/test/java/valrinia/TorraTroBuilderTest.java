/*
 * Checks how a TorraTro made by TorraTroBuilder picks a quick-seat table. A six-seat real-money
 * quick-seat TorraTro gets three tables with 1, 5 and 4 players seated. findAvailableTable then
 * chooses by mode, skipping the ids passed in and any table the shared GameRepository marks
 * opened.
 */
package valrinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.client2.ClientSettings;
import app.game.model.GameStrategy;
import app.game.rules.GameOption;
import app.lobbyrow.RowKey;
import app.table.GameRepository;
import clock.SystemClock;
import tabledata.TournamentData;
import tabledata.TournamentField;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TorraTroBuilderTest {

    /**
     * JUnit makes a new instance per test method, so a table opened in this repository by one test
     * does not reach another.
     */
    private final GameRepository tables = new GameRepository(null, new ClientSettings(), new SystemClock());

    private static GameStrategy table(long id, int seated) {
        TournamentData data = new TournamentData();
        data.put(TournamentField.CASH_GAME_SEATED_PLAYERS, Integer.valueOf(seated));
        return new GameStrategy(new RowKey(id), null, data);
    }

    private TorraTro sixSeatQuickSeat(TorraTroMode mode) {
        TorraTro torraTro = new TorraTroBuilder(null, mode, null, tables).createTorraTro(
                new GameOption[] {GameOption.QUICK_SEAT, GameOption.REAL_MONEY, GameOption.SIX_SEATS});
        torraTro.addTable(table(1, 1));
        torraTro.addTable(table(2, 5));
        torraTro.addTable(table(3, 4));
        return torraTro;
    }

    @Test
    public void fillingTablesPicksTheFullestTableAndCreatingPicksTheEmptiest() {
        // With no ids excluded, FILL_TABLES is expected to give table 2 (five seated) and
        // CREATE_TABLES table 3 (four seated).
        assertEquals(Long.valueOf(2), sixSeatQuickSeat(TorraTroMode.FILL_TABLES).findAvailableTable(Collections.emptyList()).getId());
        assertEquals(Long.valueOf(3), sixSeatQuickSeat(TorraTroMode.CREATE_TABLES).findAvailableTable(Collections.emptyList()).getId());
    }

    @Test
    public void bannedAndAlreadyOpenedTablesAreSkipped() {
        TorraTro torraTro = sixSeatQuickSeat(TorraTroMode.FILL_TABLES);
        // Opens table 3 in the repository the builder was given, so excluding table 2 leaves only
        // table 1, and excluding 1 as well leaves none.
        tables.createCashTable(3).addTable(3).setOpened(true);

        assertEquals(Long.valueOf(1), torraTro.findAvailableTable(Arrays.asList(Long.valueOf(2))).getId());
        assertNull(torraTro.findAvailableTable(Arrays.asList(Long.valueOf(1), Long.valueOf(2))));
    }

    @Test
    public void optionsWithoutASeatCountGiveNoQuickSeat() {
        // Without SIX_SEATS the options give no seat count, and createTorraTro is expected to
        // return null.
        assertNull(new TorraTroBuilder(null, TorraTroMode.FILL_TABLES, null, tables)
                .createTorraTro(new GameOption[] {GameOption.QUICK_SEAT, GameOption.REAL_MONEY}));
    }
}
