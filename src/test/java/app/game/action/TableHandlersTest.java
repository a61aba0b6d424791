/*
 * Runs server table messages through their handlers against a registry that holds one table.
 * Before each test, a fresh registry gets cash table 7, with alice at seat 2 holding 1000 and bob
 * at seat 5 holding 600. Each test builds one message addressed to SESSION, calls the handler's
 * perform(), and then reads stacks, bet piles, dead bets, pots, seat states or the table's action
 * queue. Amounts are whole units of the chips factory. wire() wraps them in the message Credits
 * type, so a message's amounts and the asserted amounts use the same numbers. The UI tests also
 * build BetPanel or BasicActionPanel with the test skin, so the handler's effect can be read off a
 * component's visibility.
 */
package app.game.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.actionpanel.BasicActionPanel;
import app.betting.BetPanel;
import app.betting.BettingModel;
import app.betting.BettingPresenter;
import app.client2.ClientSettings;
import app.focus.FocusHandler;
import app.focus.FocusInterest;
import app.job.BettingType;
import app.job.SessionId;
import app.messages.IdentityMessageFormatter;
import app.prefs3.Preferences;
import app.table.GameRepository;
import app.table.Player;
import app.table.Table;
import app.table.TournamentSettings;
import app.tablerequest.TableRequestSender;
import app.tournament.TournamentActionAdapter;
import app.ui.actions.ComponentFactory;
import betting.TypedBet;
import clock.SystemClock;
import credits.CreditsFactory;
import credits.MonetaryType;
import events.DirectMessageDispatcher;
import handactions.QueuedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import org.junit.Before;
import org.junit.Test;
import poker.action.ActionType;
import poker.game.Pot;
import poker.messages.AllInProbabilityBroadcast;
import poker.messages.BettingActionBroadcast;
import poker.messages.BlindsPaidBroadcast;
import poker.messages.ParticipantInfoUpdateBroadcast;
import poker.messages.PlayerTurnIndication;
import poker.messages.PotUpdateBroadcast;
import poker.messages.ResultBroadcast;
import poker.messages.StartChangingCardsIndication;
import poker.messages2.BettingAction;
import poker.messages2.BettingState;
import poker.messages2.Credits;
import poker.messages2.GameProperties;
import poker.messages2.ParticipantAmount;
import poker.messages2.ParticipantIndex;
import poker.messages2.ParticipantInfo;
import poker.messages2.PlayerState;
import poker.messages2.PlayingHistoryState;
import poker.messages2.PotType;
import poker.messages2.PotWinner;
import poker.messages2.PotWinnerData;
import poker.messages2.UncalledBetInfo;
import poker.messages2.UserId;
import seating.SeatId;
import seating.SeatState;
import skin.AvatarSource;
import skin.TestSkins;
import table.TableContext;

/**
 * The handlers of server table messages, applied to a cash table the way ActionFactory builds
 * them: chips move between stacks, bets and pots, and the hand's winnings are queued.
 */
public class TableHandlersTest {

    /**
     * Uses id 7, the same id seatTwoPlayers gives to createCashTable and addTable, so the messages
     * match the table under test.
     */
    private static final SessionId SESSION = SessionId.forTable(7L);
    /** The table's focus handling, which these tests leave alone. */
    private static final FocusHandler NO_FOCUS = new FocusHandler() {
        public void addInterest(FocusInterest interest) { }
        public void removeInterest(SessionId sessionId) { }
        public void onFocusLost(TableContext table) { }
        public void onFocusGained(TableContext table) { }
        public void requestComponentFocus(JComponent component) { }
    };
    /**
     * Every amount in the table, and every expected amount, comes from this real-money factory, so
     * comparisons are between credits of one type.
     */
    private final CreditsFactory chips = new CreditsFactory(MonetaryType.REAL_MONEY);
    private GameRepository registry;
    private Table table;
    private Player alice;
    private Player bob;

    /**
     * Runs before each test, so each test starts from a new registry and the same two stacks.
     */
    @Before
    public void seatTwoPlayers() {
        registry = new GameRepository(null, new ClientSettings(), null);
        TournamentSettings cash = registry.createCashTable(7L);
        cash.setCurrencyFactory(chips);
        table = cash.addTable(7L);
        alice = seat(2, "alice", 1000);
        bob = seat(5, "bob", 600);
    }

    /**
     * The seat number is passed as the player's first constructor argument. The all-in test reads
     * it back through getId() as the seat.
     */
    private Player seat(int seat, String name, long stack) {
        Player player = new Player(seat, name, null);
        player.setStack(chips.create(stack));
        table.getSeat(SeatId.of(seat)).setPlayer(player);
        table.getSeat(SeatId.of(seat)).setState(SeatState.PLAYING);
        return player;
    }

    /**
     * Message Credits carry a boxed Long.
     */
    private static Credits wire(long amount) {
        return new Credits(Long.valueOf(amount));
    }

    /** A draw turn is this client's pending action, so the Stand pat / Discard panel shows. */
    @Test
    public void aDrawTurnShowsTheDiscardPanel() {
        // Seat 2 becomes this client's seat, so the draw turn is alice's own.
        table.getHandContext().setSeatIndex(SeatId.of(2));
        // The panel exists before the action runs. Its visibility afterward is the effect under
        // test.
        BasicActionPanel discardPanel = new BasicActionPanel(null, new TableContext(table, null, null,
                new ComponentFactory(new IdentityMessageFormatter(), null), null, null, null, null, null));

        new StartChangingCardsAction(new StartChangingCardsIndication(SESSION), registry,
                new TableRequestSender(registry, new DirectMessageDispatcher())).perform();

        assertTrue(table.getHandContext().getSwapCardsOption());
        assertTrue(discardPanel.isVisible());
    }

    /** The fold the server makes for this client's player when its time runs out ends its turn: the bet panel hides. */
    @Test
    public void aTimedOutFoldOfThisClientsPlayerHidesItsBetPanel() throws Exception {
        table.getHandContext().setSeatIndex(SeatId.of(2));
        AvatarSource skin = TestSkins.load();
        ComponentFactory components = new ComponentFactory(new IdentityMessageFormatter(), null);
        BetPanel panel = new BetPanel(components, NO_FOCUS, skin.tableTemplate.ui.actionPanel, skin.tableTemplate.defaultBetAction);
        TableContext context = new TableContext(table, skin, null, components, null, null, null, null, null);
        BettingModel model = new BettingModel(context);
        new BettingPresenter(null, context, null, NO_FOCUS, panel, model);
        // The model is made visible first, so a hidden panel afterward can only come from handling
        // the broadcast.
        model.setVisible(true);
        BettingActionBroadcast fold = new BettingActionBroadcast(SESSION);
        // Participant 2 is the seat set above as this client's, and it stakes nothing.
        fold.participantIndex = Byte.valueOf((byte) 2);
        fold.option = new BettingAction(2);
        fold.staked = wire(0);

        new BetAction(fold, registry, null).perform();

        assertFalse(panel.isVisible());
    }

    /**
     * An amount typed within the turn's range is bet on the first click: the table's stakes make
     * a no-limit amount a multiple of the smallest chip, not of the big blind.
     */
    @Test
    public void aTypedBetWithinTheRangeIsSentOnTheFirstClick() throws Exception {
        // The stakes set a smallest chip of 1 unit and a small bet of 10, and applyStakes copies
        // them onto the table.
        GameProperties stakes = new GameProperties();
        stakes.smallestChip = wire(1);
        stakes.smallBet = wire(10);
        stakes.smallBlindFactor = Integer.valueOf(50);
        stakes.bigBlindFactor = Integer.valueOf(100);
        // Only applyStakes is used from this handler, so its other collaborators are null.
        new TalroTixResultHandler(null, null, null, registry, null, null, null, null, null).applyStakes(stakes, table);
        table.getHandContext().setBettingType(BettingType.NO_LIMIT);
        table.getHandContext().setSeatIndex(SeatId.of(2));
        AvatarSource skin = TestSkins.load();
        ComponentFactory components = new ComponentFactory(new IdentityMessageFormatter(), null);
        final BetPanel panel = new BetPanel(components, NO_FOCUS, skin.tableTemplate.ui.actionPanel, skin.tableTemplate.defaultBetAction);
        TableContext context = new TableContext(table, skin, null, components, null, null, new Preferences(), null, null);
        final List sent = new ArrayList();
        TableRequestSender sender = new TableRequestSender(registry, new DirectMessageDispatcher()) {
            @Override
            public void onPlayerAction(Table table, TypedBet bet) {
                sent.add(bet.getAmount());
            }
        };
        BettingPresenter presenter = new BettingPresenter(sender, context, null, NO_FOCUS, panel, new BettingModel(context));
        PlayerTurnIndication turn = new PlayerTurnIndication(SESSION);
        // The turn needs nothing to call and allows a bet or raise from 10 to 490 units.
        turn.callAmount = wire(0);
        turn.minBetOrRaise = wire(10);
        turn.maxBetOrRaise = wire(490);
        turn.options = Arrays.asList(new BettingAction(2), new BettingAction(0), new BettingAction(3));
        // The turn options reach the hand through NewHandHandler before the amount is typed.
        new NewHandHandler(turn, registry, new SystemClock()).perform();

        // The input text is set on the event dispatch thread. invokeAndWait returns only after
        // that, so the click below sees the text.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                panel.setInputText("0.15", false);
            }
        });
        // "0.15" at a smallest chip of 1 unit is 15 units. That lies within 10 to 490, so one bet
        // of 15 is sent on this single call.
        presenter.accept("ACTION_BUTTON", ActionType.NO_LIMIT_BET);

        assertEquals(Arrays.asList(chips.create(15)), sent);
    }

    @Test
    public void aBetMovesTheStakeFromTheStackToTheBet() {
        BettingActionBroadcast bet = new BettingActionBroadcast(SESSION);
        bet.participantIndex = Byte.valueOf((byte) 2);
        bet.option = new BettingAction(3);
        bet.staked = wire(150);

        // The stack goes from 1000 to 1000 - 150 = 850, and the bet pile from 0 to 150.
        new BetAction(bet, registry, null).perform();

        assertEquals(850, alice.getStack().getAmount());
        assertEquals(150, alice.getBetPile().getAmount());
    }

    @Test
    public void aLiveBlindGoesToTheBetAndADeadBlindToTheDeadBets() {
        BlindsPaidBroadcast blinds = new BlindsPaidBroadcast(SESSION);
        blinds.participantIndex = Byte.valueOf((byte) 5);
        blinds.liveBet = wire(20);
        blinds.deadBet = wire(10);

        // Both blinds leave bob's stack, 600 - 20 - 10 = 570. Only the live 20 goes to his bet
        // pile, and the dead 10 is booked under seat 5.
        new BlindAction(blinds, registry).perform();

        assertEquals(570, bob.getStack().getAmount());
        assertEquals(20, bob.getBetPile().getAmount());
        assertEquals(10, table.getDeadBets().getBalance(SeatId.of(5), chips).getAmount());
    }

    @Test
    public void anUncalledBetReturnsToTheStack() {
        // Alice first moves 300 from her stack to her bet pile, leaving 700.
        alice.subtractFromStack(chips.create(300));
        alice.addToBet(chips.create(300));
        UncalledBetInfo uncalled = new UncalledBetInfo();
        uncalled.participantIndex = index(2);
        uncalled.amount = wire(200);

        // Returning 200 gives a stack of 700 + 200 = 900 and leaves 300 - 200 = 100 bet.
        new PlayerActionUpdateHandler(uncalled, SESSION, registry).perform();

        assertEquals(900, alice.getStack().getAmount());
        assertEquals(100, alice.getBetPile().getAmount());
    }

    @Test
    public void allInOddsAreTheWinShareAndTheTieSplitAmongTheTiedPlayers() {
        // Indexed by player id, which equals the seat number here, so slots 2 and 5 receive the
        // values.
        final int[] shown = new int[10];
        table.addGameListener(new TournamentActionAdapter() {
            @Override
            public void percentageChanged(Player player, int scale) {
                shown[(int) player.getId()] = scale;
            }
        });
        // A single pot of 400 is on the table when the odds arrive.
        table.setPots(Arrays.asList(new Pot(new ArrayList(), chips.create(400), chips.create(0), new ArrayList(), false)));
        AllInProbabilityBroadcast odds = new AllInProbabilityBroadcast(SESSION);
        // Alice wins 60 and ties 10, bob 30 and 10. Traced: 60 + 10 / 2 = 65 and 30 + 10 / 2 = 35.
        odds.allInProbabilityInfo = Arrays.asList(winner(2, 60, 10), winner(5, 30, 10));

        new AllInAction(odds, registry).perform();

        // Two players tie, so each adds half of the tie share to its win share.
        assertEquals(65, shown[2]);
        assertEquals(35, shown[5]);
        // The odds also mark seat 2's player as all-in.
        assertTrue(alice.isAllIn());
    }

    @Test
    public void finishedHandQueuesTheAwardsLastFirstAndMarksSplitPots() {
        // One pot of 300 is won in two halves of 150 by seats 2 and 5, both flagged as split.
        table.setPots(Arrays.asList(new Pot(new ArrayList(), chips.create(300), chips.create(0), new ArrayList(), false)));
        ResultBroadcast result = new ResultBroadcast(SESSION);
        result.results = Arrays.asList(award(2, 0, 150, true), award(5, 0, 150, true));

        new HandFinishAction(result, registry, null).perform();

        Queue queue = table.getActionQueue();
        // Seat 5, listed last in the results, comes out of the queue first, so the awards are
        // queued in reverse order.
        QueuedAction first = (QueuedAction) queue.poll();
        QueuedAction second = (QueuedAction) queue.poll();
        assertEquals(SeatId.of(5), first.seat);
        assertEquals(SeatId.of(2), second.seat);
        assertEquals(150, first.amount.getAmount());
        // Both queued awards come from split results, and both are marked combinable.
        assertTrue(first.combinable && second.combinable);
        // Besides queuing the award, the handler credits alice's winnings at once and takes the
        // table out of play.
        assertEquals(150, alice.getWinnings().getAmount());
        assertFalse(table.isInPlay());
    }

    @Test
    public void aPotUpdateTakesTheRoundsBetsIntoThePot() {
        // Each player first moves 100 from stack to bet pile, so 200 is out in bets before the
        // update.
        alice.subtractFromStack(chips.create(100));
        alice.addToBet(chips.create(100));
        bob.subtractFromStack(chips.create(100));
        bob.addToBet(chips.create(100));
        poker.messages2.Pot pot = new poker.messages2.Pot();
        pot.totalAmount = wire(200);
        pot.rakeAmount = wire(0);
        pot.mainPot = Boolean.TRUE;
        // One main pot of 200 with no rake, made of 100 from each seat.
        pot.potContributors = Arrays.asList(share(2, 100), share(5, 100));
        PotUpdateBroadcast update = new PotUpdateBroadcast(SESSION);
        update.pots = new ArrayList(Arrays.asList(pot));

        new TableSeatHandler(update, registry).perform();

        // Alice's bet pile is emptied, and the total is 200, not 400, so the bets are not counted
        // on top of the pot.
        assertEquals(0, alice.getBetPile().getAmount());
        assertEquals(200, table.computeTotalPot(true).getAmount());
    }

    @Test
    public void aPlayerSittingOutKeepsTheSeat() {
        // A complete participant record for bob at seat 5: id 5, stack 600, nothing bet.
        ParticipantInfo info = new ParticipantInfo();
        info.index = Byte.valueOf((byte) 5);
        info.nickname = "bob";
        info.userId = new UserId();
        info.userId.id = Long.valueOf(5);
        info.seatedTime = Long.valueOf(0);
        info.bet = wire(0);
        info.stack = wire(600);
        info.playerState = new PlayerState();
        info.playerState.bettingState = new BettingState(0);
        // Code 0: the player sits out.
        info.playerState.playingHistoryState = new PlayingHistoryState(0);
        ParticipantInfoUpdateBroadcast update = new ParticipantInfoUpdateBroadcast(SESSION);
        update.playerInfo = info;

        new DealHoleCardsAction(update, registry, null).perform();

        // The nickname, the player's sitting-out flag and the seat state all follow the update,
        // and bob stays in seat 5.
        assertEquals("bob", table.getSeat(SeatId.of(5)).getPlayer().getNickname());
        assertTrue(table.getSeat(SeatId.of(5)).getPlayer().isSittingOut());
        assertEquals(SeatState.SITTING_OUT, table.getSeat(SeatId.of(5)).getState());
    }

    /** The reset check allows an update without a betting state; the rest of the update still applies. */
    @Test
    public void aParticipantUpdateWithoutABettingStateIsStillApplied() {
        ParticipantInfo info = new ParticipantInfo();
        info.index = Byte.valueOf((byte) 5);
        info.nickname = "bob";
        info.userId = new UserId();
        info.userId.id = Long.valueOf(5);
        info.seatedTime = Long.valueOf(0);
        info.bet = wire(0);
        info.stack = wire(600);
        info.playerState = new PlayerState();
        // Same record as in the test above, except that no betting state is set.
        info.playerState.playingHistoryState = new PlayingHistoryState(0);
        ParticipantInfoUpdateBroadcast update = new ParticipantInfoUpdateBroadcast(SESSION);
        update.playerInfo = info;

        new DealHoleCardsAction(update, registry, null).perform();

        assertEquals(SeatState.SITTING_OUT, table.getSeat(SeatId.of(5)).getState());
    }

    /**
     * Builds one pot-contributor row: the seat's index and the amount it put in.
     */
    private static ParticipantAmount share(int seat, long amount) {
        ParticipantAmount share = new ParticipantAmount();
        share.participantIndex = index(seat);
        share.amount = wire(amount);
        return share;
    }

    /**
     * Wraps a seat number as the message's byte index; the seats used here, 2 and 5, fit in a
     * byte.
     */
    private static ParticipantIndex index(int seat) {
        ParticipantIndex index = new ParticipantIndex();
        index.index = Byte.valueOf((byte) seat);
        return index;
    }

    /**
     * Builds one all-in odds row for a seat: its win share and its tie share, for example 60 and
     * 10.
     */
    private static PotWinner winner(int seat, int win, int tie) {
        PotWinner winner = new PotWinner();
        winner.participantIndex = index(seat);
        winner.win = Integer.valueOf(win);
        winner.tie = Integer.valueOf(tie);
        return winner;
    }

    /**
     * Builds one result row that gives amount from pot index pot to seat. The pot type code is the
     * same for every row, and split marks a shared pot.
     */
    private static PotWinnerData award(int seat, int pot, long amount, boolean split) {
        PotWinnerData data = new PotWinnerData();
        data.participantIndex = Byte.valueOf((byte) seat);
        data.potIndex = Integer.valueOf(pot);
        data.winAmount = wire(amount);
        data.potType = new PotType(1);
        data.isSplitPot = Boolean.valueOf(split);
        return data;
    }
}
