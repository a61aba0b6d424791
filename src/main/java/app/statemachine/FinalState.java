/*
 * Terminal State: isFinal returns true, and entering, exiting and event completion do nothing. A
 * further event only calls notifyStarted on the context, leaving this state in place.
 */
package app.statemachine;

import app.login.LogoutReason;

public class FinalState implements State {

    private StateContext context;

    public FinalState(StateContext context) {
        this.context = context;
    }

    @Override
    public void onEnter() {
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
        return true;
    }
}
