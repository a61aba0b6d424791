/*
 * Steps one quick-seat attempt through its state objects, with recording proxies standing in for
 * the lobby view and the game table listener. A TorraTroBuilder subclass adds a fixed lobby row
 * for table 101 to each selection it builds. The seat request state picks that row and asks to
 * connect, the join response moves the flow to reservation, and a successful reserve response
 * moves it to the table switch. Each handler returns the next state, and the test checks that
 * state's type and the calls recorded so far.
 */
package torratro.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.callbacks.NoOpLifecycle;
import app.client2.ClientSettings;
import app.events2.LifecycleAdapter;
import app.game.model.GameStrategy;
import app.game.rules.GameOption;
import app.job.SessionId;
import app.lobby4.LobbyView;
import app.lobbyrow.RowKey;
import app.table.GameRepository;
import app.table.LoadingInfo;
import app.table.Table;
import clock.SystemClock;
import poker.game.GameTableListener;
import results.SeatResult;
import tabledata.TournamentData;
import tabledata.TournamentField;
import torratro.TorraTro;
import valrinia.TorraTroBuilder;
import valrinia.TorraTroMode;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * One quick-seat attempt through its states: Play Now picks the lobby's quick-seat table and asks
 * to join it, the joined table gets an any-seat reservation, and a granted seat hands on to the
 * table switch.
 */
public class TorraTroFlowTest {

    private final GameRepository tables = new GameRepository(null, new ClientSettings(), new SystemClock());
    /**
     * Calls from both proxies in the order they arrive, each written as the method name plus its
     * first argument, for example connectGame:101.
     */
    private final List calls = new ArrayList();

    private Object recorder(Class type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
            // Only the first argument is recorded, and a call with no arguments is recorded by its
            // name alone.
            calls.add(method.getName() + (args == null ? "" : ":" + args[0]));
            return null;
        });
    }

    /** The quick-seat lobby's row of table 101; its dealer button (3) is not its id. */
    private static GameStrategy quickSeatRow() {
        TournamentData data = new TournamentData();
        data.put(TournamentField.CASH_GAME_SEATED_PLAYERS, Integer.valueOf(1));
        data.put(TournamentField.CASH_GAMES_DEALER_BUTTON, Integer.valueOf(3));
        // The row key 101 is the table id the flow is expected to connect to.
        return new GameStrategy(new RowKey(101), null, data);
    }

    @Test
    public void playNowJoinsTheChosenTableAndReservesAnySeatThere() {
        TorraTroBuilder selector = new TorraTroBuilder(null, TorraTroMode.FILL_TABLES, null, tables) {
            @Override
            public valrinia.TorraTro torraTro(GameOption[] options) {
                // Keeps the builder's own selection and adds the quick-seat row to it, so every
                // choice offers table 101.
                valrinia.TorraTro choice = createTorraTro(options);
                choice.addTable(quickSeatRow());
                return choice;
            }
        };
        LoadingInfo loading = new LoadingInfo(null);
        loading.setDone();
        TorraTro seat = new TorraTro(loading, selector, (LobbyView) recorder(LobbyView.class),
                (GameTableListener) recorder(GameTableListener.class), null, tables, new NoOpLifecycle(), null);
        seat.setPhase(new LifecycleAdapter());

        // Quick-seat, real money and six seats are the options the request passes, and the
        // returned state becomes the current one.
        TorraTroHandler state = new SeatRequestState().onSeatsRequested(seat,
                new GameOption[] {GameOption.QUICK_SEAT, GameOption.REAL_MONEY, GameOption.SIX_SEATS}, null);
        assertTrue(state instanceof TableJoiningState);
        assertTrue(seat.isCurrentTable(SessionId.forTable(101)));
        // The first recorded call connects the game for table 101, the row's key, rather than its
        // dealer button value 3.
        assertEquals("connectGame:101", calls.get(0));

        // The joined table is created in the repository under the same id, 101.
        Table joined = tables.createCashTable(101).addTable(101);
        state = state.onJoinResponse(seat, joined);
        assertTrue(state instanceof SeatReservationState);
        // The second recorded call reports an update for table 101's session.
        assertEquals("onTableUpdated:" + SessionId.forTable(101), calls.get(1));

        state = state.onReserveSeatResponse(seat, SeatResult.SUCCESS, joined);
        assertTrue(state instanceof TableSwitchState);
    }
}
