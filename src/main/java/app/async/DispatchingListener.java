/*
 * Queues each LobbyRequests call instead of running it. Every method wraps its arguments in a task
 * and submits it to executor, and that task later makes the same call on listener.
 */
package app.async;

import app.executor.SerialExecutor;
import app.lobby.listener.LobbyUpdateListener;
import app.lobby2.InterestKey;
import app.lobby2.LobbyRequests;

import java.util.List;

public class DispatchingListener implements LobbyRequests {

    private final SerialExecutor executor;
    /**
     * Package-private so the queued task objects can read it when they run.
     */
    final LobbyRequests listener;

    DispatchingListener(SerialExecutor executor, LobbyRequests listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void unsubscribe(int requestId) {
        executor.submit(new SingleIntCall(this, requestId));
    }

    public void subscribeInterest(int requestId, InterestKey interest, List lobbyNames, LobbyUpdateListener callback) {
        executor.submit(new ListCallWithRequest(this, requestId, interest, lobbyNames, callback));
    }

    /**
     * Offset and limit travel as the pair task's first and second ids.
     */
    public void subscribe(int offset, int limit, List lobbyNames, LobbyUpdateListener callback) {
        executor.submit(new IntPairCallWithRequest(this, offset, limit, lobbyNames, callback));
    }

}
