/*
 * Exercises the lobby's column sorting on GameStrategy rows that carry only the fields each test
 * sets. SortOrderHistory collects sort keys, and applySorts reorders a list in place. Adding the
 * same key again reverses the order, and a key added earlier only breaks ties for one added later.
 * ChainedComparator combines comparators: the first decides and the later ones break ties. The ids
 * helper reduces a sorted list to its row ids so that orders compare as plain lists.
 */
package app.lobby.sort;

import static org.junit.Assert.assertEquals;

import app.game.model.GameStrategy;
import app.job.BettingType;
import app.job.ChainedComparator;
import app.job.GameType;
import app.job.SortOrderHistory;
import app.lobbyrow.RowKey;
import tabledata.TournamentData;
import tabledata.TournamentField;
import tournament.TournamentStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LobbySortTest {

    /**
     * Rows for the status column carry only a status and the registration-allowed flag, so the
     * expected order rests on these two fields alone.
     */
    private static GameStrategy tournament(long id, TournamentStatus status, boolean lateRegistration) {
        TournamentData data = new TournamentData();
        data.put(TournamentField.TOURNAMENT_STATUS, status);
        data.put(TournamentField.TOURNAMENT_REGISTRATION_ALLOWED, Boolean.valueOf(lateRegistration));
        return new GameStrategy(new RowKey(id), null, data);
    }

    private static GameStrategy table(long id, GameType game, BettingType limit) {
        TournamentData data = new TournamentData();
        data.put(TournamentField.GAME_TYPE, game);
        data.put(TournamentField.BETTING_TYPE, limit);
        return new GameStrategy(new RowKey(id), null, data);
    }

    /**
     * Maps each row to getId in the list's current order, so a sort result compares as a plain
     * list of longs.
     */
    private static List ids(List rows) {
        List ids = new ArrayList();
        for (Object row : rows) {
            ids.add(((GameStrategy) row).getId());
        }
        return ids;
    }

    @Test
    public void theStatusColumnSortsByStatusRankAndReversesWhenChosenAgain() {
        List rows = new ArrayList(Arrays.asList(
                tournament(1, TournamentStatus.FINISHED, false),
                tournament(2, TournamentStatus.RUNNING, true),
                tournament(3, TournamentStatus.ANNOUNCED, false),
                tournament(4, TournamentStatus.OPEN_UNREGISTRATION_CLOSED, false),
                tournament(5, TournamentStatus.RUNNING, false)));
        SortOrderHistory history = new SortOrderHistory(8);

        history.addSortKey(new TournamentStatusComparator());
        history.applySorts(rows);
        // a running tournament that still registers counts as late registration and leads; an
        // open tournament whose unregistration closed ranks as open
        assertEquals(Arrays.asList(2L, 4L, 3L, 5L, 1L), ids(rows));

        // Adding the same comparator again reverses the order. The result is the previous
        // 2,4,3,5,1 read backwards, 1,5,3,4,2, because no two rows share a status rank.
        history.addSortKey(new TournamentStatusComparator());
        history.applySorts(rows);
        assertEquals(Arrays.asList(1L, 5L, 3L, 4L, 2L), ids(rows));
    }

    @Test
    public void theGameColumnSortsByGameThenByLimit() {
        ChainedComparator game = new ChainedComparator();
        game.addComparator(new GameTypeComparator());
        game.addComparator(new LimitTypeComparator());
        List rows = new ArrayList(Arrays.asList(
                table(1, GameType.OMAHA_HI, BettingType.POT_LIMIT),
                table(2, GameType.TEXAS_HOLDEM, BettingType.LIMIT),
                table(3, GameType.TEXAS_HOLDEM, BettingType.NO_LIMIT),
                table(4, GameType.FIVE_CARD_DRAW, BettingType.NO_LIMIT),
                table(5, GameType.TEXAS_HOLDEM, BettingType.POT_LIMIT)));

        // Sorts with the chained comparator directly, without a history. Game decides first: Texas
        // Hold'em before Omaha before five-card draw. Within Texas Hold'em, no-limit (3) comes
        // before pot-limit (5), which comes before limit (2).
        rows.sort(game);

        assertEquals(Arrays.asList(3L, 5L, 2L, 1L, 4L), ids(rows));
    }

    @Test
    public void aKeyChosenBeforeAnotherStaysTheTieBreak() {
        List rows = new ArrayList(Arrays.asList(
                table(1, GameType.TEXAS_HOLDEM, BettingType.LIMIT),
                table(2, GameType.OMAHA_HI, BettingType.NO_LIMIT),
                table(3, GameType.TEXAS_HOLDEM, BettingType.NO_LIMIT)));
        SortOrderHistory history = new SortOrderHistory(8);

        // Limit is added first and game second, so game sets the main order: the Texas rows 3 and
        // 1 come before the Omaha row 2. Limit only settles the tie between the Texas rows,
        // putting no-limit 3 before limit 1.
        history.addSortKey(new LimitTypeComparator());
        history.addSortKey(new GameTypeComparator());
        history.applySorts(rows);

        assertEquals(Arrays.asList(3L, 1L, 2L), ids(rows));
    }
}
