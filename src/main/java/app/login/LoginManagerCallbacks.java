/*
 * Connects the reconnect state machine to LoginManager. It turns each LogoutReason into a
 * LoginStateType listener event, closes all tables through the manager's connection, posts a
 * ClientMessage with the mapped DisconnectReason and informs the observer. It uses the manager's
 * package-private fields directly, so the connection must be set before any event arrives.
 */
package app.login;

import message2.ClientMessage;
import app.statemachine.StateListener;
import com.melvanix.gfp.client.DisconnectReason;

class LoginManagerCallbacks implements StateListener {

    final LoginManager manager;

    LoginManagerCallbacks(LoginManager intern) {
        this.manager = intern;
    }

    @Override
    public void onStarted() {
        // Passes a null state, which LoginStateObserver allows.
        manager.observer.onStateChanged(null);
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onEvent(LogoutReason reason) {
        // An unmapped reason throws here, before any listener, table closing or message.
        LoginStateType type = toLoginState(reason);
        notifyState(type);
        manager.connection.closeAllTables();
        DisconnectReason r = LogoutReason.toClientReason(reason);
        manager.postUpbound(new ClientMessage(r));

        // Only LOGOUT and RESPONSIBLE_GAMING_SELF_LIMIT reach the observer. SESSION_HIJACK and
        // KICKED also map to LOGOUT, so they notify it too, each with its own LOGGED_OUT_ type.
        switch (r) {
            case LOGOUT:
            case RESPONSIBLE_GAMING_SELF_LIMIT:
                manager.observer.onStateChanged(type);
                break;
        }
    }

    @Override
    public void onEventDone(LogoutReason reason) {
        // Closes tables before firing the event, the reverse of onEvent, and posts no message.
        manager.connection.closeAllTables();
        notifyState(toLoginState(reason));
    }

    private void notifyState(LoginStateType state) {
        manager.fireStateEvent(new LoginStateEvent(state));
    }

    private LoginStateType toLoginState(LogoutReason reason) {
        switch (reason) {
        case LOGOUT:
            return LoginStateType.LOGGED_OUT;
        case IDLE_TIMEOUT:
            return LoginStateType.LOGGED_OUT_IDLE;
        case RESPONSIBLE_GAMING_SELF_LIMIT:
            return LoginStateType.LOGGED_OUT_SELF_LIMITATION;
        case REAUTHENTICATION_FAILED:
            return LoginStateType.LOGGED_OUT_REAUTH_FAILED;
        case SESSION_HIJACK:
            return LoginStateType.LOGGED_OUT_SESSION_HIJACK;
        case KICKED:
            return LoginStateType.LOGGED_OUT_KICKED;
        default:
            throw new UnsupportedOperationException("Unimplemented case for LogoutReason -> LoginStateChangeEvent: " + reason);
        }
    }
}
