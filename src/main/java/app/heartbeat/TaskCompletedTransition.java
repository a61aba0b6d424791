/*
 * Action in LOGGED_IN that marks the outstanding heartbeat finished, so the next timer tick may
 * send another one.
 */
package app.heartbeat;

import statemachine.NoArgListener;

class TaskCompletedTransition extends NoArgListener {

    final HeartbeatStateMachine machine;

    TaskCompletedTransition(HeartbeatStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void run() {
        machine.actions.onHeartbeatTaskCompleted();
    }
}
