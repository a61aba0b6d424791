/*
 * Holds the heartbeat state and maps each incoming event to a transition whose action calls back
 * into HeartbeatActions. It starts in START. ENABLE moves it to INITIALIZING, where each lookup
 * tick requests a link, and LINK_RECEIVED then moves it to LOGGED_OUT. Logins and logouts switch
 * between LOGGED_OUT and LOGGED_IN, and DISABLE from START or LOGGED_OUT ends in DISABLED.
 * setActions must be called before the first event, because every action reads the actions field.
 */
package app.heartbeat;

import app.logging.Log;
import app.logging.LoggerAdapter;
import statemachine.CompositeTransitionListener;
import statemachine.StateMachine;
import statemachine.StrictTransitionListener;
import statemachine.TransitionLogger;

import java.net.URL;

class HeartbeatStateMachine implements HeartbeatEvents {

    /**
     * Set once by setActions; the transition actions in this package read it directly.
     */
    HeartbeatActions actions;
    private final StateMachine stateMachine;
    /**
     * Written by onLinkReceived just before LINK_RECEIVED is sent, so LinkReceivedTransition reads
     * the new URL.
     */
    URL link;

    HeartbeatStateMachine() {

        // Every transition is passed both to the transition logger, which writes through the app
        // log, and to StrictTransitionListener.
        CompositeTransitionListener listener = new CompositeTransitionListener();
        listener.addListener(new TransitionLogger(
            new app.log.bridge.LoggerAdapter(new LoggerAdapter(Log.getInstance())),
            this
        ));
        listener.addListener(new StrictTransitionListener());

        stateMachine = new StateMachine(HeartbeatState.START, listener);
        configureTransitions();
    }

    private void configureTransitions() {

        stateMachine.addTransition(HeartbeatState.START, HeartbeatEvent.ENABLE, HeartbeatState.INITIALIZING,
            new EnableTransition(this));

        stateMachine.addTransition(HeartbeatState.START, HeartbeatEvent.DISABLE, HeartbeatState.DISABLED,
            new DisableTransition(this));

        // No target state is given, so each lookup tick keeps the machine in INITIALIZING while it
        // requests another lookup.
        stateMachine.addTransition(HeartbeatState.INITIALIZING, HeartbeatEvent.LINK_LOOKUP_TIMER,
            new LinkLookupTimerTransition(this));

        stateMachine.addTransition(HeartbeatState.INITIALIZING, HeartbeatEvent.LINK_RECEIVED, HeartbeatState.LOGGED_OUT,
            new LinkReceivedTransition(this));

        stateMachine.addTransition(HeartbeatState.LOGGED_OUT, HeartbeatEvent.OTHER_LOGIN_STATE_CHANGE);

        stateMachine.addTransition(HeartbeatState.LOGGED_OUT, HeartbeatEvent.USER_LOGIN, HeartbeatState.LOGGED_IN,
            new UserLoginTransition(this));

        // Several lookups may be in flight, so a later link can arrive after the first one; these
        // entries accept it with no action, which keeps createHeartBeatTask from running twice.
        stateMachine.addTransition(HeartbeatState.LOGGED_OUT, HeartbeatEvent.LINK_RECEIVED);

        // A heartbeat sent just before logout may finish here; the action still clears the pending
        // count, so the next login can send again.
        stateMachine.addTransition(HeartbeatState.LOGGED_OUT, HeartbeatEvent.HEARTBEAT_TASK_COMPLETED,
            new LoggedOutTaskCompletedTransition(this));

        stateMachine.addTransition(HeartbeatState.LOGGED_OUT, HeartbeatEvent.DISABLE,
            HeartbeatState.DISABLED, new LoggedOutDisableTransition(this));


        // Logout stops the heartbeat timer, so a later USER_LOGIN can start it again without
        // failing the controller's timer check.
        stateMachine.addTransition(HeartbeatState.LOGGED_IN, HeartbeatEvent.OTHER_LOGIN_STATE_CHANGE, HeartbeatState.LOGGED_OUT, new LoggedInOtherLoginTransition(this));

        stateMachine.addTransition(HeartbeatState.LOGGED_IN, HeartbeatEvent.HEARTBEAT_TIMER, new HeartbeatTimerTransition(this));

        stateMachine.addTransition(HeartbeatState.LOGGED_IN, HeartbeatEvent.LINK_RECEIVED);

        stateMachine.addTransition(HeartbeatState.LOGGED_IN, HeartbeatEvent.HEARTBEAT_TASK_COMPLETED, new TaskCompletedTransition(this));
    }

    public void enable() {
        stateMachine.sendEvent(HeartbeatEvent.ENABLE);
    }

    @Override
    public void disable ()
    {
        stateMachine.sendEvent(HeartbeatEvent.DISABLE);
    }

    @Override
    public void onLoginStateChanged(boolean loggedIn)
    {
        if (loggedIn)
        {
            stateMachine.sendEvent(HeartbeatEvent.USER_LOGIN);
        }
        else
        {
            stateMachine.sendEvent(HeartbeatEvent.OTHER_LOGIN_STATE_CHANGE);
        }
    }

    @Override
    public void onLinkReceived(URL completeUrl) {

        link = completeUrl;
        stateMachine.sendEvent(HeartbeatEvent.LINK_RECEIVED);

    }

    @Override
    public void onHeartbeatTimer() {
        stateMachine.sendEvent(HeartbeatEvent.HEARTBEAT_TIMER);
    }

    @Override
    public void onLinkLookupTimer()
    {
        stateMachine.sendEvent(HeartbeatEvent.LINK_LOOKUP_TIMER);
    }

    @Override
    public void onHeartbeatTaskCompleted() {
        stateMachine.sendEvent(HeartbeatEvent.HEARTBEAT_TASK_COMPLETED);
    }

    /**
     * Failures are only logged; the pending count is cleared by the completion event that
     * HeartbeatTask sends afterwards.
     */
    @Override
    public void onHeartbeatTaskFailed(String message) {
        Log.getInstance().debug(this, "Heartbeat task failed: " + message);
    }

    void setActions(HeartbeatActions actions)
    {
        this.actions = actions;
    }
}
