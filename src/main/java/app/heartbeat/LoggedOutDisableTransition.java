/*
 * Action for LOGGED_OUT to DISABLED: it unsubscribes from login changes, then reports the service
 * off; the lookup timer already stopped when the link arrived.
 */
package app.heartbeat;

import statemachine.NoArgListener;

class LoggedOutDisableTransition  extends NoArgListener {

    final HeartbeatStateMachine machine;

    LoggedOutDisableTransition(HeartbeatStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void run() {
        machine.actions.unSubscribeForLoginNotifications();
        machine.actions.onHeartbeatDisabled();
    }
}
