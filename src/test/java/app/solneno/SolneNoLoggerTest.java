package app.solneno;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import app.client2.ClientSettings;
import app.game.action.BetAction;
import app.game.action.ConnectionLostMessageHandler;
import app.game.action.HandCompleteHandler;
import app.game.action.HandFinishAction;
import app.game.action.PlayerBetsHandler;
import app.game.action.StartingHandAction;
import app.job.BettingType;
import app.job.GameType;
import app.job.SessionId;
import app.table.GameRepository;
import app.table.Player;
import app.table.Table;
import app.table.TournamentSettings;
import app.text.PlayerObjectMessage;
import credits.Credits;
import credits.CreditsFactory;
import credits.MonetaryType;
import poker.game.Pot;
import poker.messages.BettingActionBroadcast;
import poker.messages.DealCardsBroadcast;
import poker.messages.HandCompleteBroadcast;
import poker.messages.ResultBroadcast;
import poker.messages.StartingHandBroadcast;
import poker.messages2.BettingAction;
import poker.messages2.ParticipantIndex;
import poker.messages2.PlayerCards;
import poker.messages2.PotType;
import poker.messages2.PotWinnerData;
import seating.SeatId;
import seating.SeatState;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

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

    private static final SessionId SESSION = SessionId.forTable(7L);
    private final CreditsFactory chips = new CreditsFactory(MonetaryType.REAL_MONEY);
    private final GameRepository registry = new GameRepository(null, new ClientSettings(), null);

    /** A cash table where "me" sits at seat 0 and "you" at seat 1, logging into the writer. */
    private Table table(HistoryListener writer) {
        TournamentSettings cash = registry.getBuyInRequest(7L);
        cash.setCurrencyFactory(chips);
        cash.setCurrency(MonetaryType.REAL_MONEY);
        cash.setGameType(GameType.TEXAS_HOLDEM);
        cash.setBettingType(BettingType.NO_LIMIT);
        cash.setStakes(chips.create(2), chips.create(1), chips.create(2), chips.create(0));
        cash.setPotFactory(writer);
        Table table = cash.addTable(7L);
        table.setTableName("Alpha");
        table.setMinimumBet(chips.create(2));
        seat(table, new Player(0, "me", null), 0);
        seat(table, new Player(1, "you", null), 1);
        table.getHandContext().setSeatIndex(SeatId.of(0));
        return table;
    }

    private void seat(Table table, Player player, int index) {
        player.setStack(chips.create(200));
        table.getSeat(SeatId.of(index)).setPlayer(player);
        table.getSeat(SeatId.of(index)).setState(SeatState.PLAYING);
    }

    /** The server's messages of a hand that "you" folds to "me", through the table's handlers. */
    private void playHand(Table table, String handId) {
        StartingHandBroadcast start = new StartingHandBroadcast(SESSION);
        start.handId = handId;
        new StartingHandAction(start, registry).perform();
        DealCardsBroadcast dealt = new DealCardsBroadcast(SESSION);
        dealt.playerCards = Arrays.asList(cards(0), cards(1));
        new PlayerBetsHandler(dealt, registry, null).perform();
        BettingActionBroadcast fold = new BettingActionBroadcast(SESSION);
        fold.participantIndex = Byte.valueOf((byte) 1);
        fold.option = new BettingAction(2);
        fold.staked = new poker.messages2.Credits(Long.valueOf(0));
        new BetAction(fold, registry, null).perform();
        table.setPots(Arrays.asList(new Pot(new ArrayList(), chips.create(3), chips.create(0), new ArrayList(), false)));
        ResultBroadcast result = new ResultBroadcast(SESSION);
        PotWinnerData award = new PotWinnerData();
        award.participantIndex = Byte.valueOf((byte) 0);
        award.potIndex = Integer.valueOf(0);
        award.winAmount = new poker.messages2.Credits(Long.valueOf(3));
        award.potType = new PotType(1);
        award.isSplitPot = Boolean.FALSE;
        result.results = Arrays.asList(award);
        new HandFinishAction(result, registry, null).perform();
        new HandCompleteHandler(new HandCompleteBroadcast(SESSION), registry).perform();
    }

    private static PlayerCards cards(int seat) {
        PlayerCards cards = new PlayerCards();
        cards.participantIndex = new ParticipantIndex();
        cards.participantIndex.index = Byte.valueOf((byte) seat);
        cards.cards = Collections.emptyList();
        return cards;
    }

    private String writtenHistory(AsyncSolneNoWriter writer) throws Exception {
        writer.dispose();
        File file = new File(home.getRoot(), "pokerclient/solneno/solneno0.txt");
        for (int i = 0; i < 100 && (!file.exists() || file.length() == 0); i++) Thread.sleep(50);
        Thread.sleep(100);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aHandPlayedAtTheTableIsWrittenToTheHistoryFile() throws Exception {
        AsyncSolneNoWriter writer = new AsyncSolneNoWriter(1000000, 2);
        playHand(table(writer), "H1");

        String history = writtenHistory(writer);
        assertTrue(history, history.contains("History for hand H1"));
        assertTrue(history, history.contains("[Alpha]"));
        assertTrue(history, history.contains("you folds"));
        assertTrue(history, history.contains("End of hand H1"));
    }

    @Test
    public void aHandCutByALostConnectionIsNotWritten() throws Exception {
        AsyncSolneNoWriter writer = new AsyncSolneNoWriter(1000000, 2);
        Table table = table(writer);
        StartingHandBroadcast start = new StartingHandBroadcast(SESSION);
        start.handId = "H2";
        new StartingHandAction(start, registry).perform();
        new ConnectionLostMessageHandler(new PlayerObjectMessage(SESSION), registry).perform();
        new HandCompleteHandler(new HandCompleteBroadcast(SESSION), registry).perform();
        playHand(table, "H3");

        String history = writtenHistory(writer);
        assertFalse(history, history.contains("H2"));
        assertTrue(history, history.contains("End of hand H3"));
    }
}
