/*
 * Operations a State uses on its owner: driving the current state, replacing it and notifying the
 * listener; StateMachine implements it.
 */
package app.statemachine;

import app.login.LogoutReason;

public interface StateContext {

    void startState();

    void setState(State state);

    void handleEvent(LogoutReason logoutReason);

    void stopState();

    void finishEvent(LogoutReason logoutReason);

    boolean isStateFinal();

    void notifyStarted();

    void notifyStopped();

    void notifyEvent(LogoutReason logoutReason);

    void notifyEventDone(LogoutReason logoutReason);

}
