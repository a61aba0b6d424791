/*
 * Implements ServerCallback by queueing. Each method builds a task holding its arguments and
 * submits it to executor, and the task later calls the same method on target.
 */
package app.lobby;

import app.executor.SerialExecutor;
import app.listener2.GameListener;
import app.lobby.listener.LobbyEventListener;
import app.model.Endpoint;
import app.model.ServerCallback;

import java.util.ArrayList;
import java.util.List;

public class DispatchingServerCallback implements ServerCallback {

    private final SerialExecutor executor;
    /**
     * Read by the task classes when they run, so it stays package-private.
     */
    final ServerCallback target;

    DispatchingServerCallback(SerialExecutor executor, ServerCallback target) {
        this.executor = executor;
        this.target = target;
    }

    public void onDisconnect() {
        executor.submit(new DisconnectTask(this));
    }

    /**
     * Other arguments are passed on as received; only onLobbyJoin copies its list.
     */
    public void onLobbyInfo(long identifier, GameListener listener) {
        executor.submit(new LobbyInfoTask(this, identifier, listener));
    }

    public void onLobbyJoin(String name, List nodeIds, LobbyEventListener listener) {
        // Copy so the queued call is not affected by later changes to the caller's list
        ArrayList nodeIdsCopy = new ArrayList<>(nodeIds);
        executor.submit(new LobbyJoinTask(this, name, nodeIdsCopy, listener));
    }

    public void onTimeout(long identifier) {
        executor.submit(new TimeoutTask(this, identifier));
    }

    public void onEndpoint(Endpoint endpoint) {
        executor.submit(new EndpointTask(this, endpoint));
    }
}
