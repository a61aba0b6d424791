/*
 * A heartbeat sent before logout can finish in LOGGED_OUT; clearing the pending count here lets
 * the next login send again.
 */
package app.heartbeat;

import statemachine.NoArgListener;

class LoggedOutTaskCompletedTransition extends NoArgListener {

    final HeartbeatStateMachine machine;

    LoggedOutTaskCompletedTransition(HeartbeatStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void run() {
        machine.actions.onHeartbeatTaskCompleted();
    }
}
