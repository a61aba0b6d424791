/*
 * Receives start, stop and event notifications that StateMachine relays from its states.
 */
package app.statemachine;

import app.login.LogoutReason;

public interface StateListener {

    void onStarted();

    void onStopped();

    void onEvent(LogoutReason logoutReason);

    void onEventDone(LogoutReason logoutReason);

}
