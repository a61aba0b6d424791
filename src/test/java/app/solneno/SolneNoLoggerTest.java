package app.solneno;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import app.job.BettingType;
import app.job.GameType;
import app.table.Player;
import app.table.Table;
import app.table.TournamentSettings;
import betting.BettingAction;
import clock.SystemClock;
import credits.Credits;
import credits.MonetaryType;
import poker.CardList;
import seating.SeatId;
import seating.SeatState;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SolneNoLoggerTest {

    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private String userHome;

    @Before
    public void redirectHome() {
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.getRoot().getPath());
    }

    @After
    public void restoreHome() {
        System.setProperty("user.home", userHome);
    }

    /** A cash table where "me" sits at seat 0 and "you" at seat 1, logging into the writer. */
    private static Table table(HistoryListener writer) {
        TournamentSettings cash = new TournamentSettings(null, false, new SystemClock());
        cash.setCurrency(MonetaryType.REAL_MONEY);
        cash.setGameType(GameType.TEXAS_HOLDEM);
        cash.setBettingType(BettingType.NO_LIMIT);
        cash.setStakes(new Credits(2), new Credits(1), new Credits(2), Credits.ZERO);
        cash.setPotFactory(writer);
        Table table = cash.addTable(7L);
        table.setTableName("Alpha");
        seat(table, cash.createPlayer(1, "me"), 0);
        seat(table, cash.createPlayer(2, "you"), 1);
        table.getHandContext().setSeatIndex(SeatId.of(0));
        return table;
    }

    private static void seat(Table table, Player player, int index) {
        player.setStack(new Credits(200));
        table.getSeat(SeatId.of(index)).setPlayer(player);
        table.getSeat(SeatId.of(index)).setState(SeatState.PLAYING);
    }

    private static void playHand(Table table, String handId) {
        Map cards = new LinkedHashMap();
        cards.put(SeatId.of(0), new CardList());
        cards.put(SeatId.of(1), new CardList());
        table.getObservers().onHandStart(handId);
        table.getObservers().onActions(cards, 1, 0);
        table.getObservers().onAction(table.getSeat(SeatId.of(1)).getPlayer(), BettingAction.FOLD_ACTION);
        table.getObservers().onEnd(Collections.emptyList(), new Credits[0], Credits.ZERO);
        table.getObservers().onHandFinished();
    }

    private String writtenHistory(AsyncSolneNoWriter writer) throws Exception {
        writer.dispose();
        File file = new File(home.getRoot(), "pokerclient/solneno/solneno0.txt");
        for (int i = 0; i < 100 && (!file.exists() || file.length() == 0); i++) Thread.sleep(50);
        Thread.sleep(100);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aFinishedHandOfTheUserIsWrittenToTheHistoryFile() throws Exception {
        AsyncSolneNoWriter writer = new AsyncSolneNoWriter(1000000, 2);
        playHand(table(writer), "H1");

        String history = writtenHistory(writer);
        assertTrue(history, history.contains("History for hand H1"));
        assertTrue(history, history.contains("[Alpha]"));
        assertTrue(history, history.contains("End of hand H1"));
    }

    @Test
    public void aHandCutByALostConnectionIsNotWritten() throws Exception {
        AsyncSolneNoWriter writer = new AsyncSolneNoWriter(1000000, 2);
        Table table = table(writer);
        table.getObservers().onHandStart("H2");
        table.getObservers().onConnectionLost();
        table.getObservers().onHandFinished();
        playHand(table, "H3");

        String history = writtenHistory(writer);
        assertFalse(history, history.contains("H2"));
        assertTrue(history, history.contains("End of hand H3"));
    }
}
