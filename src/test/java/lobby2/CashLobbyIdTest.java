package lobby2;

import static org.junit.Assert.assertEquals;

import app.job.SessionId;
import app.lobby4.GameMode;
import app.lobby4.GameType;
import app.lobby4.LobbyId;
import app.table.LobbyManager;
import app.table.LobbySelection;
import messaging.Message2;
import messaging.MessageBus;
import messaging.MessageFilter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Choosing Cash games after the Play money tab's Scheduled list: the list still shown refreshes
 * while the cash tab is being shown, and its ping goes to the cash lobby.
 */
public class CashLobbyIdTest {

    @Test
    public void refreshOnTheCashTabAfterPlayMoneyScheduledPingsTheCashLobby() {
        final List filters = new ArrayList();
        MessageBus bus = new MessageBus() {
            public void send(MessageFilter filter, Message2 message) {
                filters.add(filter);
            }

            public void send(Message2 message) {
            }

            public boolean contains(SessionId session) {
                return false;
            }
        };
        LobbyManager lobbyManager = new LobbyManager(null, null, null);
        final LobbyActionsImpl actions = new LobbyActionsImpl(null, bus, null, null, null, lobbyManager, null, null,
                null, null, null, null, null, null);
        LobbySelection selection = lobbyManager.getLobbySelection();
        selection.setLobby(GameMode.TRIAL);
        selection.setSubView(GameType.SCHEDULED_PLAY);
        // the scheduled list, still the sub view, refreshes when the Cash games tab is chosen
        selection.addTextEventListener(event -> actions.onRefresh());

        selection.setLobby(GameMode.CASH);

        assertEquals(1, filters.size());
        assertEquals(new MessageFilter(LobbyId.CASH_GAMES), filters.get(0));
    }
}
