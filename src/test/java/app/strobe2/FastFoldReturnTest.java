/*
 * Checks that leaving the Fast fold tab and coming back does not unsubscribe and resubscribe the
 * selected pool. The test wires a real GameRepository and LobbyManager to a cashier-flow
 * controller from StrobeLobbyBuilder and to an EvlaDor lobby, whose PoolListener writes every add
 * and remove into calls. A Fast fold row is then listed, which selects and subscribes its pool,
 * and the tab is switched away and back. Only the calls made during that switch are compared.
 */
package app.strobe2;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.client2.ClientSettings;
import app.game.model.GameStrategy;
import app.game.rules.GameOption;
import app.game.rules.SubscriptionManager;
import app.lobby4.GameType;
import app.lobby4.LobbyId;
import app.lobby4.LobbyView;
import app.lobbyrow.RowKey;
import app.login.LoginManager;
import app.messages.CompositeMessageFormatter;
import app.reservation.BuyInSession;
import app.table.GameRepository;
import app.table.LobbyManager;
import app.table.LobbySelection;
import app.ui.actions.ComponentFactory;
import app.visitor.PoolListener;
import app.visitor.PoolView;
import clock.SystemClock;
import lobby3.LobbySubscription;
import skin.AvatarSource;
import skin.TestSkins;
import strobe.table.EvlaDor;
import strobe.table.StrobeLobbyPanel;
import strobe.table.StrobeRowModel;
import tabledata.TournamentData;

/** A return to the Fast fold tab keeps the selected pool's subscription; it is not closed and opened again. */
public class FastFoldReturnTest {

    @Test
    public void returnToFastFoldKeepsThePoolSubscribed() throws Exception {
        AvatarSource skin = TestSkins.load();
        CompositeMessageFormatter messages = new CompositeMessageFormatter();
        ComponentFactory components = new ComponentFactory(messages, null);
        GameRepository tables = new GameRepository(null, new ClientSettings(), new SystemClock());
        // Any game-type query gets the single id 30, which matches the LobbySubscription of the
        // row applied below.
        LobbyManager lobbyManager = new LobbyManager(tables, null, new SubscriptionManager() {
            public List listByGameTypes(GameOption... gameTypes) { return Collections.singletonList(Integer.valueOf(30)); }
        });
        // hashCode returns 1 because a proxy handler that returns null for a primitive int throws
        // NullPointerException, and the view may be hashed. Every other call returns null.
        LobbyView lobbyView = (LobbyView) Proxy.newProxyInstance(LobbyView.class.getClassLoader(),
                new Class[] {LobbyView.class}, (proxy, method, args) -> method.getName().equals("hashCode") ? Integer.valueOf(1) : null);
        final List<String> calls = new ArrayList<String>();
        // Each add or remove is stored as text such as "added 42", so both the order and the pool
        // ids can be checked.
        PoolListener pools = new PoolListener() {
            public void onViewAdded(long poolId, PoolView view) { calls.add("added " + poolId); }
            public void onViewRemoved(long poolId, PoolView view) { calls.add("removed " + poolId); }
        };
        StrobeRowModel model = new StrobeRowModel();
        EvlaDor lobby = new EvlaDor(new StrobeLobbyPanel(components, skin, tables, model, null), messages, pools, model,
                new BuyInSession(messages, pools, null, null, null), url -> { }, tables.getPlayerInfo(), null);
        StrobeLobbyBuilder builder = new StrobeLobbyBuilder(components, skin, new ClientSettings(), tables, lobbyManager,
                lobbyView, new LoginManager(null, null, null, null, null, null), pools, null, null, null, null, null);
        // joined as createLobby joins the Fast fold list
        lobby.view.LobbyController controller = builder.createCashierFlow(GameType.STROBE, null);
        // The controller hears STROBE lobby changes only after this registration, so the rows
        // applied below reach it.
        lobbyManager.addListener(LobbyId.STROBE, controller);
        controller.setSelectionListener(lobby);

        LobbySelection selection = lobbyManager.getLobbySelection();
        // The Fast fold tab must be the current sub-view before the row arrives, or no pool would
        // be selected.
        selection.setSubView(GameType.STROBE);
        lobbyManager.getTableManager().applyStrategies(GameType.STROBE, new GameStrategy[] {new GameStrategy(new RowKey(42),
                new LobbySubscription(LobbyId.STROBE, 30), new TournamentData())}, new GameStrategy[0], new GameStrategy[0]);
        // The last recorded call, not the only one, is checked, because setup may record earlier
        // calls.
        assertEquals("the listed pool is selected and subscribed", "added 42", calls.get(calls.size() - 1));
        // Emptying the list leaves only the tab switch's calls to compare.
        calls.clear();
        selection.setSubView(GameType.SCHEDULED_REAL);
        selection.setSubView(GameType.STROBE);

        // "[]" is the toString of an empty ArrayList, so any remove or add during the switch fails
        // the test.
        assertEquals("the pool stays subscribed", "[]", calls.toString());
    }
}
