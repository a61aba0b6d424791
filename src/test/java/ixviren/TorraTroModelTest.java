/*
 * This test checks that TorraTroModel follows the lobby's tab selection. It calls setActive(true)
 * when the selection becomes QUICK_SEAT and setActive(false) when the selection moves to CASH. A
 * single proxy implements both listener interfaces and records only the setActive arguments.
 */
package ixviren;

import static org.junit.Assert.assertEquals;

import app.client2.ClientSettings;
import app.game.rules.SubscriptionManager;
import app.lobby4.GameMode;
import app.table.GameRepository;
import app.table.LobbyManager;
import app.table.PlayerInfo;
import app.view.StateListener;
import clock.SystemClock;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TorraTroModelTest {

    @Test
    public void theQuickSeatDialogIsActiveWhileTheLobbyShowsTheQuickSeatTab() {
        // The model watches the selection held by this lobby manager over an empty repository.
        LobbyManager lobby = new LobbyManager(new GameRepository(null, new ClientSettings(), new SystemClock()), null,
                new SubscriptionManager());
        TorraTroModel model = new TorraTroModel(new PlayerInfo(null), lobby, new SubscriptionManager(), Boolean.FALSE, null);
        final List active = new ArrayList();
        Object presenter = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {StateListener.class, TorraTroListener.class}, (proxy, method, args) -> {
                    // Only setActive is recorded; every other listener call returns null.
                    if (method.getName().equals("setActive")) active.add(args[0]);
                    return null;
                });
        // The same proxy is registered as both listener types.
        model.setListener((StateListener) presenter);
        model.setListener((TorraTroListener) presenter);

        lobby.getLobbySelection().setLobby(GameMode.QUICK_SEAT);
        lobby.getLobbySelection().setLobby(GameMode.CASH);

        // One call for each selection change, in order.
        assertEquals(Arrays.asList(Boolean.TRUE, Boolean.FALSE), active);
    }
}
