/*
 * Checks the hand history that AsyncSolneNoWriter writes to pokerclient/solneno/solneno0.txt under
 * user.home, which each test redirects to a temporary folder. Hands are driven either by calling
 * the table's action handlers directly on a cash table for session 7, or, for a joined table on
 * session 9, by sending server messages through a DirectMessageDispatcher to the table's
 * registered actions. The writer is linked to the table settings before any hand starts. The file
 * is read back only after the writer is disposed, since writing happens asynchronously.
 */
package app.solneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import app.busted.ActionFactory;
import app.busted.CashTableSeatTest;
import app.busted.TableActionListFactory;
import app.events.ListenerGroup;
import clock.SystemClock;
import events.DirectMessageDispatcher;
import messaging.FilteredMessage;
import messaging.Message2;
import messaging.MessageFilter;
import poker.messages.BlindsPaidBroadcast;
import poker.messages.DealIndication;
import poker.messages.GameStateIndication;
import poker.messages.LevelUpBroadcast;
import poker.messages2.ParticipantInfo;
import poker.messages2.UserId;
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
import app.table.AbstractTable;
import app.lobby4.TournamentKind;
import app.tablerequest.TableSeating;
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

    /**
     * The rule gives each test a fresh folder and deletes it afterwards.
     */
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

    /**
     * Session 7 matches the id used in createCashTable and addTable below, so the handlers find
     * this table in the registry.
     */
    private static final SessionId SESSION = SessionId.forTable(7L);
    private final CreditsFactory chips = new CreditsFactory(MonetaryType.REAL_MONEY);
    /**
     * Shared by table() and every handler; JUnit creates a new instance of this class for each
     * test, so no state carries over between tests.
     */
    private final GameRepository registry = new GameRepository(null, new ClientSettings(), null);

    /** A cash table where "me" sits at seat 0 and "you" at seat 1, logging into the writer. */
    private Table table(HistoryListener writer) {
        TournamentSettings cash = registry.createCashTable(7L);
        cash.setCurrencyFactory(chips);
        cash.setCurrency(MonetaryType.REAL_MONEY);
        cash.setGameType(GameType.TEXAS_HOLDEM);
        cash.setBettingType(BettingType.NO_LIMIT);
        cash.setStakes(chips.create(2), chips.create(1), chips.create(2), chips.create(0));
        // Links the writer to this table's settings; the history assertions depend on the handlers
        // reaching the writer through this link.
        cash.setPotFactory(writer);
        Table table = cash.addTable(7L);
        table.setTableName("Alpha");
        table.setMinimumBet(chips.create(2));
        seat(table, new Player(0, "me", null), 0);
        seat(table, new Player(1, "you", null), 1);
        // Seat 0, "me", becomes the player's own seat.
        table.getHandContext().setSeatIndex(SeatId.of(0));
        return table;
    }

    /**
     * Every seated player starts with a stack of 200 and in the PLAYING state.
     */
    private void seat(Table table, Player player, int index) {
        player.setStack(chips.create(200));
        table.getSeat(SeatId.of(index)).setPlayer(player);
        table.getSeat(SeatId.of(index)).setState(SeatState.PLAYING);
    }

    /** The server's messages of a hand that "you" folds to "me", through the table's handlers. */
    private void playHand(Table table, String handId) {
        playHandToItsPot(table, handId);
        // Completion is kept apart from playHandToItsPot so that a test can end the table's
        // session after the pot but before this step.
        new HandCompleteHandler(new HandCompleteBroadcast(SESSION), registry).perform();
    }

    private void playHandToItsPot(Table table, String handId) {
        StartingHandBroadcast start = new StartingHandBroadcast(SESSION);
        start.handId = handId;
        new StartingHandAction(start, registry).perform();
        DealCardsBroadcast dealt = new DealCardsBroadcast(SESSION);
        // Both seats are dealt, each with an empty card list.
        dealt.playerCards = Arrays.asList(cards(0), cards(1));
        new PlayerBetsHandler(dealt, registry, null).perform();
        BettingActionBroadcast fold = new BettingActionBroadcast(SESSION);
        // Participant 1, "you", takes this action with nothing staked; the first test expects it
        // to appear as "you folds".
        fold.participantIndex = Byte.valueOf((byte) 1);
        fold.option = new BettingAction(2);
        fold.staked = new poker.messages2.Credits(Long.valueOf(0));
        new BetAction(fold, registry, null).perform();
        // A single pot of 3 is placed on the table directly, before the result, and the award
        // below pays that same 3 to seat 0.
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
    }

    private static PlayerCards cards(int seat) {
        PlayerCards cards = new PlayerCards();
        cards.participantIndex = new ParticipantIndex();
        cards.participantIndex.index = Byte.valueOf((byte) seat);
        cards.cards = Collections.emptyList();
        return cards;
    }

    /**
     * Disposes the writer first, then polls up to 100 times at 50 ms, about 5 seconds, for the
     * file to exist and hold data. A further 100 ms passes so that writing still in progress after
     * the first bytes can finish, and the file is then read as UTF-8.
     */
    private String writtenHistory(AsyncSolneNoWriter writer) throws Exception {
        writer.dispose();
        File file = new File(home.getRoot(), "pokerclient/solneno/solneno0.txt");
        for (int i = 0; i < 100 && (!file.exists() || file.length() == 0); i++) Thread.sleep(50);
        Thread.sleep(100);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aHandPlayedAtTheTableIsWrittenToTheHistoryFile() throws Exception {
        // Each test creates its own writer, so each one reads only the file that its own writer
        // produced.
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
        // The connection is lost between the start of H2 and its completion. H2 is expected to be
        // missing from the history, and H3, played afterwards, shows that the writer still logs
        // later hands.
        new ConnectionLostMessageHandler(new PlayerObjectMessage(SESSION), registry).perform();
        new HandCompleteHandler(new HandCompleteBroadcast(SESSION), registry).perform();
        playHand(table, "H3");

        String history = writtenHistory(writer);
        assertFalse(history, history.contains("H2"));
        assertTrue(history, history.contains("End of hand H3"));
    }

    @Test
    public void aHandWhosePotWasSeenIsWrittenOnceWhenTheTableIsLeftBeforeItsHandComplete() throws Exception {
        AsyncSolneNoWriter writer = new AsyncSolneNoWriter(1000000, 2);
        Table table = table(writer);
        playHand(table, "H3");
        playHandToItsPot(table, "H4");
        // the Leave ends the table's session before the hand-complete message comes
        new TableSeating(registry, null).unjoinTable(SESSION);

        String history = writtenHistory(writer);
        // split yields one more part than there are occurrences, so one "End of hand H4" gives two
        // parts and a count of 1; a hand written twice would give 2.
        assertEquals(history, 1, history.split("End of hand H4").length - 1);
    }

    /**
     * A cash table (blinds 5/10), or a tournament's table whose level then rises to blinds 10/20,
     * joined through the session's handlers, its state ("me" at seat 0 beside the house player at
     * seat 2) applied; then a hand the house folds to "me": the house posts the small blind, "me"
     * the big one and is dealt the ace of hearts and king of diamonds.
     */
    private void playJoinedHand(HistoryListener writer, boolean tournament) {
        // A separate table on session 9 with its own registry, so nothing is shared with the
        // session 7 table of the other tests.
        SessionId session = SessionId.forTable(9L);
        GameRepository joined = new GameRepository(null, new ClientSettings(), new SystemClock());
        AbstractTable variant;
        if (tournament) {
            // its money as the tournament's info gives it
            variant = joined.createTournament(SessionId.forPartition(3L), TournamentKind.SCHEDULED);
            variant.setMonetaryType(MonetaryType.REAL_MONEY);
        } else {
            TournamentSettings cash = joined.createCashTable(9L);
            cash.setCurrencyFactory(chips);
            variant = cash;
        }
        // The writer is linked on whichever variant was built, cash or tournament.
        variant.setPotFactory(writer);
        Table table = variant.addTable(9L);
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        ActionFactory actions = new ActionFactory(null, joined, null, null, new SystemClock(), new ClientSettings(), null, null);
        // The table's actions are registered for this session only; every send below wraps its
        // message in a filter for the same session, so all of them reach those actions.
        bus.register(new MessageFilter(session), new TableActionListFactory(actions, bus, null, new ListenerGroup(), null).createAction(session));
        GameStateIndication joinedState = CashTableSeatTest.gameState();
        if (tournament) {
            // a tournament's table states no cash game
            joinedState.getGameState().properties.gameContexts.clear();
        }
        // The base state comes from CashTableSeatTest.gameState(); "me", with id 7, is added at
        // seat 0.
        joinedState.getGameState().participantInfoList.add(participant(0, 7, "me"));
        send(bus, session, joinedState);
        table.getHandContext().setSeatIndex(SeatId.of(0));
        // The small blind is 5 at the cash table and 10 after the tournament's level-up. The big
        // blind is always twice the small blind, so the pot is 15 or 30.
        long smallBlind = 5;
        if (tournament) {
            LevelUpBroadcast levelUp = new LevelUpBroadcast(session);
            levelUp.smallBlind = wire(10);
            levelUp.bigBlind = wire(20);
            send(bus, session, levelUp);
            smallBlind = 10;
        }

        StartingHandBroadcast start = new StartingHandBroadcast(session);
        start.handId = "J1";
        send(bus, session, start);
        // The house at seat 2 posts the small blind and "me" at seat 0 posts the big blind.
        send(bus, session, blind(session, 2, smallBlind));
        send(bus, session, blind(session, 0, 2 * smallBlind));
        DealIndication own = new DealIndication(session);
        own.pocketCards = Arrays.asList(new poker.messages2.Card(Byte.valueOf((byte) 0)), new poker.messages2.Card(Byte.valueOf((byte) 50)));
        send(bus, session, own);
        DealCardsBroadcast dealt = new DealCardsBroadcast(session);
        dealt.playerCards = Arrays.asList(cards(0), cards(2));
        send(bus, session, dealt);
        BettingActionBroadcast fold = new BettingActionBroadcast(session);
        // The house folds to "me" with nothing staked.
        fold.participantIndex = Byte.valueOf((byte) 2);
        fold.option = new BettingAction(2);
        fold.staked = wire(0);
        send(bus, session, fold);
        // The pot is created in the variant's own currency, so the cash table and the tournament
        // each use theirs. For example, at the cash table 3 × 5 gives a pot of 15: "me" paid 10
        // and takes back 15.
        CreditsFactory money = variant.getDefaultCurrencyFactory();
        table.setPots(Arrays.asList(new Pot(new ArrayList(), money.create(3 * smallBlind), money.create(0), new ArrayList(), false)));
        ResultBroadcast result = new ResultBroadcast(session);
        PotWinnerData award = new PotWinnerData();
        award.participantIndex = Byte.valueOf((byte) 0);
        award.potIndex = Integer.valueOf(0);
        award.winAmount = wire(3 * smallBlind);
        award.potType = new PotType(1);
        award.isSplitPot = Boolean.FALSE;
        result.results = Arrays.asList(award);
        send(bus, session, result);
        send(bus, session, new HandCompleteBroadcast(session));
    }

    /**
     * The filter carries the session, so only the actions registered for that table receive the
     * message.
     */
    private static void send(DirectMessageDispatcher bus, SessionId session, Message2 message) {
        bus.send(new FilteredMessage(new MessageFilter(session), message));
    }

    private static poker.messages2.Credits wire(long amount) {
        return new poker.messages2.Credits(Long.valueOf(amount));
    }

    private static ParticipantInfo participant(int seat, long id, String nick) {
        ParticipantInfo info = new ParticipantInfo();
        info.index = Byte.valueOf((byte) seat);
        info.stack = wire(200);
        info.bet = wire(0);
        info.nickname = nick;
        info.userId = new UserId();
        info.userId.id = Long.valueOf(id);
        return info;
    }

    /**
     * Only a live bet of the given amount is posted, with no dead bet and not all-in.
     */
    private static BlindsPaidBroadcast blind(SessionId session, int seat, long amount) {
        BlindsPaidBroadcast blind = new BlindsPaidBroadcast(session);
        blind.participantIndex = Byte.valueOf((byte) seat);
        blind.allIn = Boolean.FALSE;
        blind.liveBet = wire(amount);
        blind.deadBet = wire(0);
        return blind;
    }

    private String joinedHandHistory(boolean tournament) throws Exception {
        AsyncSolneNoWriter writer = new AsyncSolneNoWriter(1000000, 2);
        playJoinedHand(writer, tournament);
        return writtenHistory(writer);
    }

    @Test
    public void theOwnPocketCardsAreWrittenAsDealt() throws Exception {
        String history = joinedHandHistory(false);
        assertTrue(history, history.contains("Dealing to me: [Ah, Kd]"));
    }

    @Test
    public void theBlindsAreWrittenAsPostedAndTheWinnersStackWithThePot() throws Exception {
        String history = joinedHandHistory(false);
        assertTrue(history, history.contains("House posts small blind"));
        assertTrue(history, history.contains("me posts big blind"));
        // The currency sign depends on the settings, so the amounts are matched around it.
        assertTrue(history, history.matches("(?s).*Seat 1: me \\(.2\\.05\\), net: \\+.0\\.05.*"));
        assertTrue(history, history.matches("(?s).*Seat 3: House \\(.9\\.95\\), net: -.0\\.05.*"));
    }

    @Test
    public void theBlindsAtATournamentTableAreWrittenAsPostedAtTheirLevel() throws Exception {
        String history = joinedHandHistory(true);
        // The blinds are written at the level-up's amounts of 10 and 20, not at the cash table's 5
        // and 10.
        assertTrue(history, history.contains("House posts small blind (10)"));
        assertTrue(history, history.contains("me posts big blind (20)"));
    }
}
