/*
 * Ties game sessions to the listener messenger and handles logout. When a session starts, it is
 * registered under its filter; when it stops, that filter is unregistered. Disposal sends at most
 * one logout ClientMessage, and onStart sends a ResetMessage on the container messenger.
 */
package app.session;

import app.session2.LifecycleListener;
import com.melvanix.gfp.client.DisconnectReason;
import message2.ClientMessage;
import message2.ResetMessage;
import messaging.MessageFilter;
import messaging.Messenger;
import messaging.StartStopListener;

public class LogoutController implements ProxyListener, LifecycleListener {

    /**
     * Guards onDispose so the logout message goes out at most once per controller.
     */
    private boolean loggedOut;
    private Messenger listener;
    /**
     * Used only for the ResetMessage on start; registrations and the logout use the listener
     * messenger.
     */
    private Messenger container;

    public LogoutController(Messenger container, Messenger listener) {
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        getContainer().send(new ResetMessage());
    }

    @Override
    public void onPrepareDisposal() {
        // Do nothing
    }

    void sendLogout() {
        ClientMessage m = new ClientMessage(DisconnectReason.LOGOUT);
        listener.send(m);
    }

    @Override
    public void onMessageSent(GameSession container) {
        dispatch(container, container.getMessageFilter());
    }

    @Override
    public void onMessageReceived(GameSession container) {
        forward(container);
    }

    @Override
    public void onDispose() {
        if (!loggedOut) {
            sendLogout();
            loggedOut = true;
        }
    }

    public Messenger getContainer() {
        return container;
    }

    /**
     * Registers the given start/stop listener under the filter on the listener messenger.
     */
    void dispatch(StartStopListener container, MessageFilter filter) {
        listener.register(filter, container);
    }

    /**
     * Unregisters using a filter fetched again from the session, not the instance given at
     * registration.
     */
    void forward(GameSession container) {
        listener.unregister(container.getMessageFilter());
    }

}
