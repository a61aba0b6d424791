package app.action;

import static org.junit.Assert.assertTrue;

import app.job.SessionId;
import app.session.GameProxy;
import app.session.LogoutController;
import events.DirectMessageDispatcher;
import org.junit.Test;
import sessionmessage.KeepAliveMessage;

public class ActionRegistryTest {

    /**
     * A closing table window drops its handlers and sends the leave (as when refused credentials
     * close every table); the table's game session, subscribed under the same filter, still gets
     * the leave and is released, so the table can be opened again after the next login.
     */
    @Test
    public void aClosedTableWindowLeavesItsGameSessionToTheLeave() {
        DirectMessageDispatcher pipe = new DirectMessageDispatcher();
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        GameProxy game = new GameProxy(101L, null, null, pipe, bus, new LogoutController(pipe, bus), null);
        game.onStart();
        ActionRegistry windows = new ActionRegistry(bus);
        windows.register(SessionId.forTable(101L), new ActionList() {
        });

        windows.unregister(SessionId.forTable(101L));
        bus.send(SessionId.forTable(101L), new KeepAliveMessage());

        assertTrue(game.isDisposed());
    }
}
