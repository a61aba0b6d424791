/*
 * Drives the client's login flow as a chain of LoginState objects. The start and handle methods
 * build the next state and pass it to setState, which checks the transition, fires a
 * LoginStateEvent to registered listeners and then calls the state's onEnter. Failures are routed
 * by LoginError to a matching error state, with dialog mode taking a separate path. A StateContext
 * driven through LoginManagerCallbacks handles logout and reconnect events, and it reaches back
 * into this manager's connection, observer and listeners. Messages go to the shared MessageQueue,
 * and the Credentials getters read from the AuthenticationInfoBuilder or PlayerInfo with empty
 * fallbacks.
 */
package app.login;

import app.address.Address;
import app.bugreport.ReportManager;
import app.busted.TicketPoller;
import app.client2.ClientSettings;
import app.events2.ListenerRegistry;
import app.job.SessionId;
import app.link.Credentials;
import app.logging.Log;
import app.lobby4.LobbyView;
import message2.ResultObjectMessage;
import app.session.LoginError;
import app.session.states.AlreadyLoggedInState;
import app.session.states.AppPreStartState;
import app.session.states.AppStartState;
import app.session.states.ConnectionFailedState;
import app.session.states.CredentialsInvalidState;
import app.session.states.DialogLoginErrorState;
import app.session.states.FetchPreferencesState;
import app.session.states.HandshakePendingState;
import app.session.states.HandshakeState;
import app.session.states.LoggingInState;
import app.session.states.LoginRequestState;
import app.session.states.MaintenanceState;
import app.session.states.MetadataRequestState;
import app.session.states.OtherErrorState;
import app.session.states.ReconnectingState;
import app.session.states.RequestTokenState;
import app.session.states.SelfExcludedState;
import app.session.states.TokenTimeoutState;
import app.session.states.UserBlockedState;
import app.session2.AuthenticationInfo;
import app.session2.AuthenticationInfoBuilder;
import app.statemachine.StateContext;
import app.statemachine.StateMachine;
import app.table.PlayerInfo;
import security.SecureString;
import messaging.FilteredMessage;
import messaging.Message2;
import messaging.MessageFilter;
import messaging.MessageQueue;

import javax.swing.event.EventListenerList;

public class LoginManager implements Credentials {

    /**
     * Null until the first setState. handleReconnect treats null as not reconnecting, while the
     * dialog-mode path of handleFailure reads it directly, so a state must be set before a
     * dialog-mode failure arrives.
     */
    private LoginState currentState;
    /**
     * Created on the first addListener. While it is null, removeListener and fireStateEvent return
     * without doing anything.
     */
    private EventListenerList listeners;

    /**
     * Updated only on the dialog-mode path of handleFailure. It starts as OTHER, so getLastFailure
     * has a value before any failure.
     */
    private LoginError lastFailure = LoginError.OTHER;

    /**
     * Package-private so LoginManagerCallbacks can close tables through it. It must be set with
     * setConnection before closeConnection or any logout event.
     */
    LobbyView connection;

    private final MessageQueue eventQueue;
    private final AuthenticationInfoBuilder credentials;
    private final ReportManager logger;
    private final TicketPoller session;
    private final ClientSettings config;
    private final PlayerInfo userInfo;
    private StateContext reconnector;
    /**
     * Package-private so LoginManagerCallbacks can notify it. It starts as NO_OP, so notifications
     * before setObserver do nothing.
     */
    LoginStateObserver observer;

    public LoginManager(
        ReportManager logger,
        TicketPoller session,
        ClientSettings config,
        AuthenticationInfoBuilder credentials,
        PlayerInfo userInfo,
        MessageQueue eventQueue) {

        this.logger = logger;
        this.session = session;

        this.config = config;
        this.credentials = credentials;
        this.userInfo = userInfo;
        this.eventQueue = eventQueue;
        // The callbacks keep this manager so that state-machine events can close tables, post
        // messages and fire listener events here.
        reconnector = new StateMachine(new LoginManagerCallbacks(this));
        this.observer = LoginStateObserver.NO_OP;
    }

    public void addListener(LoginStateListener listener) {
        if (listeners == null) {
            listeners = new ListenerRegistry();
        }
        listeners.add(LoginStateListener.class, listener);
    }

    public void removeListener(LoginStateListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(LoginStateListener.class, listener);
    }

    public void startConnecting() {
        setState(new AppPreStartState(this));
    }

    public void startTokenLogin() {
        setState(new AppStartState(this, config));
    }

    public void startUpwdLogin() {
        setState(new LoggingInState(this));
    }

    public void startTokenRequest() {
        setState(new RequestTokenState(this));
    }

    public void closeConnection() {
        connection.startHandshake();
    }

    public void startHandshake(Runnable continueLogin) {
        setState(new HandshakeState(this, continueLogin));
    }

    public void startHandshakePending(Address handshakeAddress) {
        setState(new HandshakePendingState(handshakeAddress, this));
    }

    /**
     * In dialog mode, AUTHENTICATION_FAILED while RECONNECTING goes to CredentialsInvalidState;
     * every other reason goes to DialogLoginErrorState and is recorded as lastFailure. Outside
     * dialog mode the checks run in order: ALREADY_CONNECTED, USER_BLOCKED, MAINTENANCE and
     * SELF_EXCLUDED come first. AUTHENTICATION_FAILED becomes TokenTimeoutState in "token" mode
     * and OtherErrorState otherwise. A reason that matches no branch leaves the state unchanged.
     */
    public void handleFailure(LoginError reason) {
        if (config.isDialogMode()) {
            if (currentState.getStateEvent().getState() ==
                    LoginStateType.RECONNECTING &&
                    reason == LoginError.AUTHENTICATION_FAILED) {
                setState(new CredentialsInvalidState(this));
            } else {
                lastFailure = reason;
                setState(new DialogLoginErrorState(lastFailure, this));
            }
            return;
        }

        if (reason == LoginError.ALREADY_CONNECTED) {
            setState(new AlreadyLoggedInState(this));
        } else if (reason == LoginError.USER_BLOCKED) {
            setState(new UserBlockedState(this));
        } else if (reason == LoginError.MAINTENANCE) {
            setState(new MaintenanceState(this));
        } else if (reason == LoginError.SELF_EXCLUDED) {
            setState(new SelfExcludedState(this));
        } else if (config.getMode().equals("token") && reason == LoginError.AUTHENTICATION_FAILED) {
            setState(new TokenTimeoutState(this));
        } else if (reason == LoginError.CONNECTION_FAILED) {
            setState(new ConnectionFailedState(this));
        } else if (reason == LoginError.AUTHENTICATION_FAILED || reason == LoginError.KICKED || reason == LoginError.OTHER) {
            // AUTHENTICATION_FAILED && KICKED are invalidated in mid-session
            // OTHER will be mainly "server closed connection" and other connectivity problems
            setState(new OtherErrorState(this));
        }

    }

    /**
     * With no current state, or one that is not RECONNECTING, this starts a fresh
     * LoginRequestState. While RECONNECTING it acts like reconnect(): it requests metadata and
     * starts the reconnect state machine.
     */
    public void handleReconnect() {
        if (
                (currentState == null) ||
                !(currentState.getStateEvent().getState() == LoginStateType.RECONNECTING)) {
            setState(new LoginRequestState(this));
        } else {
            setState(new MetadataRequestState(this, session));
            reconnector.startState();
        }
    }

    public void startLoggingIn() {
        setState(new FetchPreferencesState(this));
    }

    /**
     * Passes the reason to reconnector.handleEvent; the listener list is not touched.
     */
    public void addReconnectListener(LogoutReason reason) {
        reconnector.handleEvent(reason);
    }

    public void removeReconnectListener(LogoutReason reason) {
        reconnector.finishEvent(reason);
    }

    public void reconnect() {
        setState(new MetadataRequestState(this, session));
        reconnector.startState();
    }

    /**
     * Does nothing once the reconnect machine reports a final state. Otherwise it switches to
     * ReconnectingState and then stops the machine.
     */
    public void cancelReconnect() {
        if (!reconnector.isStateFinal()) {
            setState(new ReconnectingState(this));
            reconnector.stopState();
        }
    }

    /**
     * A state whose event equals the current one is ignored, with no listener call and no onEnter;
     * events compare only by LoginStateType. Otherwise the new state checks the transition, which
     * may throw IllegalStateException and leave currentState unchanged. Listeners hear the event
     * before onEnter runs.
     */
    public void setState(LoginState newState) {
        // Runs only when assertions are enabled. Without them, a null newState fails with a
        // NullPointerException at getStateEvent.
        assert newState != null : "newState can't be null";

        if (currentState != null) {
            if (newState.getStateEvent().equals(currentState.getStateEvent())) {
                return;
            }
            // Asks whether the current state's type is in the new state's allowed list. A state
            // that sets no list accepts any predecessor.
            newState.checkTransitionFrom(currentState);
        }

        if (currentState != null) {
            Log.getInstance().debug(this, "Switching from login state " +
                currentState.getStateEvent() + " to " + newState.getStateEvent());
        }

        currentState = newState;
        fireStateEvent(currentState.getStateEvent());
        currentState.onEnter();
    }

    /**
     * Wraps the message in a FilteredMessage whose filter carries the application session id, then
     * hands it to postDownbound, so both directions share the one queue.
     */
    public void postUpbound(Message2 message) {
        MessageFilter filteredMessageAction = new MessageFilter(SessionId.forApplication());
        postDownbound(new FilteredMessage(filteredMessageAction, message));
    }

    public void postDownbound(Message2 message) {
        // With no queue, the message is dropped after a warning instead of throwing.
        if (eventQueue == null) {
            Log.getInstance().warn("Trying to post downbound message when no queue has been set.");
            return;
        }
        eventQueue.post(message);
    }

    public void setConnection(LobbyView connection) {
        this.connection = connection;
    }

    /**
     * Calls the builder's build() on every call; the Credentials getters below all go through
     * here.
     */
    public AuthenticationInfo getCredentials() {
        return credentials.build();
    }

    /**
     * Stores the token in the builder first, then posts the built credentials as a
     * ResultObjectMessage through postUpbound.
     */
    public void setToken(String token) {
        credentials.setToken(token);
        postUpbound(new ResultObjectMessage(credentials.build()));
    }

    /**
     * Package-private so LoginManagerCallbacks can fire logout events. On that path currentState
     * is not changed.
     */
    void fireStateEvent(LoginStateEvent event) {
        if (listeners == null) {
            return;
        }
        LoginStateListener[] listenerArr = listeners.getListeners(LoginStateListener.class);
        for (LoginStateListener l : listenerArr) {
            notifyListener(l, event);
        }
    }

    /**
     * An exception from one listener is reported to the ReportManager and does not stop the
     * remaining listeners from being notified.
     */
    private void notifyListener(LoginStateListener listener, LoginStateEvent event) {
        try {
            listener.onStateChanged(event);
        } catch (Exception e) {
            logger.reportException("LoginStateEvent listener exception", e);
        }
    }

    public LoginError getLastFailure() {
        return lastFailure;
    }

    /**
     * The string getters return "" instead of null, and getPassword returns an empty SecureString
     * instead of null.
     */
    @Override
    public String getToken() {
        String token = getCredentials().getToken();
        return token == null ? "" : token;
    }

    @Override
    public String getUsername() {
        String username = getCredentials().getUsername();
        return username == null ? "" : username;
    }

    @Override
    public String getNickname() {
        // The nickname comes from the PlayerInfo label, not from the authentication info.
        String nickname = userInfo.getLabel();
        return nickname == null ? "" : nickname;
    }

    @Override
    public int getPlayerId() {
        return userInfo.getPlayerId();
    }

    @Override
    public SecureString getPassword() {
        SecureString password = getCredentials().getPassword();
        return password == null ? new SecureString() : password;
    }

    public void setObserver(LoginStateObserver observer) {
        this.observer = observer;
    }
}
