/*
 * Wires a Sit & Go filter panel to a LobbyActionsImpl subclass that records row subscriptions, row
 * updates and refreshes in a list instead of acting on them. The shared LobbySelection is set to
 * Sit & Go with the waiting Texas sub view, and then the record is cleared. The lobby is then
 * switched to Casino, and the test expects nothing at all to be recorded.
 */
package app.sng.views;

import static org.junit.Assert.assertEquals;

import app.client2.ClientSettings;
import app.game.rules.GameOption;
import app.game.rules.SubscriptionManager;
import app.lobby.filter.FilterRegistry;
import app.lobby4.GameMode;
import app.lobby4.GameType;
import app.lobby4.LobbyId;
import app.lobbyrow.RowKey;
import app.login.LoginManager;
import app.messages.IdentityMessageFormatter;
import app.session2.AuthenticationInfoBuilder;
import app.table.GameRepository;
import app.table.LobbyManager;
import app.table.LobbySelection;
import app.table.PlayerInfo;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import lobby.view.LobbyState;
import lobby2.LobbyActionsImpl;
import persistence.PersistableStore;
import skin.AvatarSource;
import skin.TestSkins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Sit & Go, then Casino: the sit and go sub view stays selected, but the panel is not shown, so it
 * asks the lobby nothing (before, it asked the quick seat rows, and with a row selected its row
 * update reached LobbyActionsImpl, which has no lobby for Casino and threw).
 */
public class SngPanelAfterCasinoTest {

    @Test
    public void casinoAfterSitAndGoLeavesTheSitAndGoPanelQuiet() throws Exception {
        AvatarSource skin = TestSkins.load();
        IdentityMessageFormatter formatter = new IdentityMessageFormatter();
        ComponentFactory components = new ComponentFactory(formatter, null);
        ClientSettings settings = new ClientSettings();
        GameRepository registry = new GameRepository(null, settings, new SystemClock());
        LobbyManager lobbyManager = new LobbyManager(registry, null, new SubscriptionManager());
        LobbySelection selection = lobbyManager.getLobbySelection();
        // A raw list that holds LobbyId and RowKey values and the string "refresh", in call order.
        final List asked = new ArrayList();
        // Every constructor argument except lobbyManager is null. The three overridden methods
        // only record their call and never reach the superclass, so those nulls are not touched
        // through them.
        LobbyActionsImpl lobby = new LobbyActionsImpl(null, null, null, null, null, lobbyManager, null, null, null,
                null, null, null, null, null) {
            public void subscribeLobbyRows(GameOption[] options, LobbyId id) {
                asked.add(id);
            }

            public void onRowUpdate(RowKey row) {
                asked.add(row);
            }

            public void onRefresh() {
                asked.add("refresh");
            }
        };
        SngFilterViewFactory views = new SngFilterViewFactory(new FilterRegistry(formatter), components, skin,
                new PersistableStore());
        SngCompositePanel panel = new SngCompositePanel(registry, views.createTexasWaitingFilterView(),
                views.createTexasRunningFilterView(), views.createFirstSeatsPanel(), components, settings, skin);
        LoginManager login = new LoginManager(null, null, settings,
                new AuthenticationInfoBuilder(() -> "HW_ID=V1-test", settings), new PlayerInfo(null), message -> { });
        LobbyState state = new LobbyState(GameType.SNG_WAITING_REAL_TEXAS, login, lobbyManager.getTableManager(),
                selection, registry.getPlayerInfo(), registry.getTalmeTorRepository());
        // The same lobby object is passed as both the first and the last argument, so calls made
        // through either role land in the same record.
        new SngFilterPanel(lobby, panel, GameType.SNG_RUNNING_REAL_TEXAS, GameType.SNG_WAITING_REAL_TEXAS, skin,
                lobbyManager, formatter, state, null, lobby);
        selection.setLobby(GameMode.SIT_AND_GO);
        selection.setSubView(GameType.SNG_WAITING_REAL_TEXAS);
        // The Sit & Go selection above may record subscriptions of its own; clearing here leaves
        // only the calls caused by the switch to Casino.
        asked.clear();

        selection.setLobby(GameMode.CASINO);

        // Any recorded call, whether a subscription, a row update or a refresh, makes the list
        // non-empty and fails the comparison.
        assertEquals(new ArrayList(), asked);
    }
}
