/*
 * Registers a table action list for session table 9 on a direct dispatcher. A process listener
 * records the stakes' monetary type and whether seat 2 is empty when the window loads, and a game
 * listener records buy-in ranges. Setup sends a game state with one house player at seat 2. The
 * tests then send, through the same filter, a seat reservation whose buy-in limits and balance
 * must reach the table and the buy-in presenter, and a turn whose options and bet limits must
 * reach the hand context.
 */
package app.busted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.buyin.SliderStepModel;
import app.buyin.TableBuyInPresenter;
import app.client2.ClientSettings;
import app.events.ProcessListener;
import app.job.GameType;
import app.job.SessionId;
import app.messages.IdentityMessageFormatter;
import app.reserve.ReserveMoneyOptions;
import app.session4.AccountManager;
import app.table.Player;
import app.table.GameRepository;
import app.table.Table;
import app.table.TournamentSettings;
import app.tournament.TournamentActionAdapter;
import clock.SystemClock;
import credits.CreditsFactory;
import credits.MonetaryType;
import events.DirectMessageDispatcher;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import messaging.FilteredMessage;
import messaging.Message2;
import messaging.MessageFilter;
import org.junit.Before;
import org.junit.Test;
import poker.messages.GameStateIndication;
import poker.messages.PlayerTurnIndication;
import poker.messages.SeatReservedIndication;
import poker.messages2.BettingAction;
import poker.messages2.BettingType;
import poker.messages2.Credits;
import poker.messages2.GameContext;
import poker.messages2.GameProperties;
import poker.messages2.GameState;
import poker.messages2.ParticipantInfo;
import poker.messages2.ReserveChipsOptions;
import poker.messages2.UserId;
import seating.SeatId;
import seating.SeatState;

/**
 * Taking a seat at a cash table through the session's handlers: the table's state opens its
 * window, a reserved seat hands the buy-in range to the buy-in dialog, and the player's turn
 * gives his seat the action with its betting options.
 */
public class CashTableSeatTest {

    /**
     * The table's session. The filter used for registering and every message sent both carry it,
     * so they all reach the one action list.
     */
    private static final SessionId SESSION = SessionId.forTable(9L);
    private final GameRepository registry = new GameRepository(null, new ClientSettings(), new SystemClock());
    private final DirectMessageDispatcher bus = new DirectMessageDispatcher();
    /**
     * onLoaded appends two entries in order, the monetary type and then seat 2's emptiness, which
     * is how the assertions index them.
     */
    private final List windowOpened = new ArrayList();
    private final List ranges = new ArrayList();
    private final AccountManager accounts = new AccountManager(null, new SystemClock());
    private Table table;

    @Before
    public void joinTable() {
        TournamentSettings cash = registry.createCashTable(9L);
        cash.setCurrencyFactory(new CreditsFactory(MonetaryType.REAL_MONEY));
        table = cash.addTable(9L);
        ActionFactory actions = new ActionFactory(null, registry, null, null, new SystemClock(), new ClientSettings(), null,
                accounts);
        // The action list is created for SESSION and registered under a filter on that same
        // session, so every send below reaches it.
        bus.register(new MessageFilter(SESSION), new TableActionListFactory(actions, bus, null, new ProcessListener() {
            public void onStarted(SessionId id, boolean firstLaunch, long processId, GameType gameType) {
            }

            public void onLoaded(SessionId id) {
                // The window's views read the stakes and listen for the players seated after.
                windowOpened.add(table.getVariant().getMonetaryType());
                // Seat 2 holds the house in the game state, yet reads empty here while it is
                // PLAYING afterwards, so onLoaded runs before participants are seated.
                windowOpened.add(Boolean.valueOf(table.getSeat(SeatId.of(2)).getState().isEmpty()));
            }

            public void onStopped(SessionId id) {
            }

            public void onRedirect(SessionId id, SessionId targetId) {
            }

            public void onConfigured(Properties properties) {
            }

            public void onFinished(SessionId id) {
            }
        }, null).createAction(SESSION));
        // Records every buy-in range the table announces, which the first test reads back after
        // the reservation.
        table.addGameListener(new TournamentActionAdapter() {
            @Override
            public void onRangeChanged(ReserveMoneyOptions range) {
                ranges.add(range);
            }
        });
        // Sent in setup so that each test starts with the window loaded and the house seated.
        send(gameState());
    }

    private void send(Message2 message) {
        // Wraps the message in the session filter registered in setup. The assertions after each
        // send assume the handlers have run by the time it returns.
        bus.send(new FilteredMessage(new MessageFilter(SESSION), message));
    }

    /**
     * Wire amounts are Long values inside the message Credits type, a different class from the
     * credits package used by the table.
     */
    private static Credits wire(long amount) {
        return new Credits(Long.valueOf(amount));
    }

    @Test
    public void aSeatTakenAtTheTableGetsItsBuyInRangeAndThenItsTurn() throws Exception {
        assertNotNull(windowOpened.get(0));
        assertEquals(Boolean.TRUE, windowOpened.get(1));
        // Seat 2 is playing once the state is handled, although it was still empty when the window
        // loaded.
        assertEquals(SeatState.PLAYING, table.getSeat(SeatId.of(2)).getState());
        assertTrue(table.getHandContext().isConnected());
        // The same instance, not merely an equal one: the hand context uses the variant's betting
        // type.
        assertSame(table.getVariant().getBettingType(), table.getHandContext().getBettingType());

        SeatReservedIndication reserved = new SeatReservedIndication(SESSION);
        // Seat 0 is reserved, a seat the house does not hold.
        reserved.seatNo = Byte.valueOf((byte) 0);
        reserved.reserveChipsOptions = new ReserveChipsOptions();
        reserved.reserveChipsOptions.minBuyIn = wire(200);
        reserved.reserveChipsOptions.maxBuyIn = wire(1000);
        send(reserved);

        // The reservation makes seat 0 the player's own seat in the hand context.
        assertEquals(SeatId.of(0), table.getHandContext().getSeatIndex());
        // The game listener's first recorded range, whose limits must be the 200 and 1000 sent.
        ReserveMoneyOptions range = (ReserveMoneyOptions) ranges.get(0);
        assertEquals(200, range.getMinBuyIn().getAmount());
        assertEquals(1000, range.getMaxBuyIn().getAmount());
        // The dialog's slider steps by the big blind, which the smallest chip divides.
        new SliderStepModel(range, table.getVariant().getBigBlind());

        Player me = new Player(7, "me", null);
        // A stack of 200, the minimum buy-in, so the maximum bet of 200 sent below is the whole
        // stack.
        me.setStack(table.getVariant().getCreditsFactory().create(200));
        // Seats the player in the reserved seat before his turn arrives.
        table.getSeat(SeatId.of(0)).setPlayer(me);
        PlayerTurnIndication turn = new PlayerTurnIndication(SESSION);
        turn.callAmount = wire(0);
        turn.minBetOrRaise = wire(20);
        turn.maxBetOrRaise = wire(200);
        turn.currentBet = wire(10);
        turn.options = new ArrayList();
        turn.options.add(new BettingAction(2));
        turn.options.add(new BettingAction(0));
        turn.options.add(new BettingAction(3));
        turn.timeAllowed = Integer.valueOf(20000);
        turn.availableTimeBank = Integer.valueOf(0);
        send(turn);

        // No seat is set on the indication, yet the action lands on seat 0, the seat the
        // reservation gave the player.
        assertEquals(SeatId.of(0), table.getSeatWithAction());
        assertTrue(table.getHandContext().getBettingOptions().isPresent());
        // The turn's bet range reaches the bet controls as it was sent.
        assertEquals(20, table.getHandContext().getRaiseOptions().getMinBet().getAmount());
        assertEquals(200, table.getHandContext().getRaiseOptions().getMaxBet().getAmount());
    }

    @Test
    public void theBalanceSentWithTheReservedSeatIsTheBalanceTheBuyInShows() {
        SeatReservedIndication reserved = new SeatReservedIndication(SESSION);
        reserved.seatNo = Byte.valueOf((byte) 0);
        reserved.reserveChipsOptions = new ReserveChipsOptions();
        // Only this test sends a balance. The presenter's next amount is this balance as sent,
        // even though it exceeds the 1000 maximum buy-in.
        reserved.reserveChipsOptions.accountBalance = wire(98500);
        reserved.reserveChipsOptions.minBuyIn = wire(200);
        reserved.reserveChipsOptions.maxBuyIn = wire(1000);
        send(reserved);

        // Built after the reservation is handled, over the same table and the same account manager
        // the action factory got.
        TableBuyInPresenter buyIn = new TableBuyInPresenter(table, new IdentityMessageFormatter(), accounts, null);
        assertEquals(98500, buyIn.getNextAmount().getAmount());
    }

    /** A no-limit hold'em cash table, 5/10, buy-in 200 to 1000, with the house player at seat 2. */
    public static GameStateIndication gameState() {
        GameProperties properties = new GameProperties();
        properties.monetaryType = new poker.messages2.MonetaryType(0);
        properties.gameType = new poker.messages2.GameType(0);
        properties.bettingType = new BettingType(1);
        properties.gameContexts = new ArrayList();
        properties.gameContexts.add(cashGame());
        properties.name = "Holdem";
        properties.maxPlayers = Integer.valueOf(6);
        properties.minBuyIn = wire(200);
        properties.maxBuyIn = wire(1000);
        properties.smallestChip = wire(1);
        properties.smallBet = wire(10);
        properties.smallBlindFactor = Integer.valueOf(50);
        properties.bigBlindFactor = Integer.valueOf(100);
        ParticipantInfo house = new ParticipantInfo();
        // The dealer button index set below is also 2, so the house holds the button.
        house.index = Byte.valueOf((byte) 2);
        house.stack = wire(1000);
        house.bet = wire(0);
        house.nickname = "House";
        house.userId = new UserId();
        house.userId.id = Long.valueOf(1);
        GameState state = new GameState();
        state.properties = properties;
        state.participantInfoList = new ArrayList();
        state.participantInfoList.add(house);
        // Community cards and pots are empty lists: a table before anything is dealt or bet.
        state.communityCards = new ArrayList();
        state.pots = new ArrayList();
        state.dealerButtonIndex = Integer.valueOf(2);
        GameStateIndication indication = new GameStateIndication(SESSION);
        indication.setGameState(state);
        return indication;
    }

    /** Game context 5 marks a cash game; the class takes its code only from the wire. */
    private static GameContext cashGame() {
        GameContext context = new GameContext();
        try {
            context.readFrom(new DataInputStream(new ByteArrayInputStream(new byte[] {5})));
        } catch (java.io.IOException cannotHappen) {
            // A byte array stream does not fail on read, so the checked IOException is wrapped in
            // an unchecked exception instead of being declared.
            throw new IllegalStateException(cannotHappen);
        }
        return context;
    }
}
