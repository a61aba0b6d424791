/*
 * Initial State of StateMachine. Entering calls notifyStopped and then switches to a new
 * RunningState; an event received before that only calls notifyStarted.
 */
package app.statemachine;

import app.login.LogoutReason;

public class StartingState implements State {

    private StateContext context;

    public StartingState (StateContext context) {
        this.context = context;
    }

    @Override
    public void onEnter() {
        this.context.notifyStopped();
        this.context.setState(new RunningState(this.context));
    }

    @Override
    public void onEvent(LogoutReason logoutReason) {
        this.context.notifyStarted();
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onEventDone(LogoutReason logoutReason) {
    }

    @Override
    public boolean isFinal() {
        return false;
    }

}
