/*
 * Queued runnable that keeps the login flag and passes it to the wrapped listener, which turns it
 * into a login or logout event.
 */
package app.heartbeat;

class DispatchLoginState implements Runnable {

    final boolean loggedIn;
    final ThreadedHeartbeatEvents dispatcher;

    DispatchLoginState(ThreadedHeartbeatEvents dispatcher, boolean loggedIn) {
        this.dispatcher = dispatcher;
        this.loggedIn = loggedIn;
    }

    @Override
    public void run() {
        dispatcher.listener.onLoginStateChanged(loggedIn);
    }
}
