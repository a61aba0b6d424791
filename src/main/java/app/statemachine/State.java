/*
 * Hooks StateMachine forwards to its current state, plus a terminal flag.
 */
package app.statemachine;

import app.login.LogoutReason;

public interface State {

    void onEnter();

    void onEvent(LogoutReason logoutReason);

    void onExit();

    void onEventDone(LogoutReason logoutReason);

    boolean isFinal();
}
