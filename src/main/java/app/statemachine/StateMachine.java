/*
 * Holds the current State and forwards each driving call to it, while states change the machine
 * through setState and reach the listener through the notify methods. Example: startState makes
 * StartingState call onStopped and switch to RunningState; handleEvent(r) then calls onEvent(r)
 * and switches to FinalState, after which isStateFinal returns true and a further handleEvent only
 * calls onStarted.
 */
package app.statemachine;

import app.login.LogoutReason;

public class StateMachine implements StateContext {

    private StateListener listener;

    private State state;

    public StateMachine(StateListener stateListener) {
        this.listener = stateListener;
        // The machine starts in StartingState, and no listener method is called until startState
        // runs.
        this.state = new StartingState(this);
    }

    @Override
    public void startState() {
        this.state.onEnter();
    }

    @Override
    public void handleEvent(LogoutReason logoutReason) {
        this.state.onEvent(logoutReason);
    }

    @Override
    public void stopState() {
        this.state.onExit();
    }

    @Override
    public void finishEvent(LogoutReason logoutReason) {
        this.state.onEventDone(logoutReason);
    }

    @Override
    public boolean isStateFinal() {
        return this.state.isFinal();
    }

    @Override
    public void notifyStarted() {
        this.listener.onStarted();
    }

    @Override
    public void notifyStopped() {
        this.listener.onStopped();
    }

    @Override
    public void notifyEvent(LogoutReason logoutReason) {
        this.listener.onEvent(logoutReason);
    }

    @Override
    public void notifyEventDone(LogoutReason logoutReason) {
        this.listener.onEventDone(logoutReason);
    }

    @Override
    public void setState(State newState) {
        // Only the reference changes; neither the old state's onExit nor the new state's onEnter
        // is called here.
        this.state = newState;
    }
}
