/*
 * Active State: an event or a finished event is reported through the context before moving to a
 * new FinalState, and stopping goes back to a new StartingState.
 */
package app.statemachine;

import app.login.LogoutReason;

public class RunningState implements State {

    private StateContext context;

    public RunningState(StateContext context) {
        this.context = context;
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onEvent(LogoutReason logoutReason) {
        // Notifying first means the listener runs while this state is still current, so
        // isStateFinal still returns false during the callback.
        context.notifyEvent(logoutReason);
        context.setState(new FinalState(context));
    }

    @Override
    public void onExit() {
        // With StateMachine, setState only swaps the reference, so StartingState's onEnter waits
        // for the next startState.
        context.setState(new StartingState(context));
    }

    @Override
    public void onEventDone(LogoutReason logoutReason) {
        context.notifyEventDone(logoutReason);
        context.setState(new FinalState(context));
    }

    @Override
    public boolean isFinal() {
        return false;
    }
}
