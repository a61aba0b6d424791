/*
 * Action for LOGGED_OUT to LOGGED_IN: it starts the repeating heartbeat timer, and each tick then
 * requests one heartbeat.
 */
package app.heartbeat;

import statemachine.NoArgListener;

class UserLoginTransition extends NoArgListener {

    final HeartbeatStateMachine machine;

    UserLoginTransition(HeartbeatStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void run() {
        machine.actions.startHeartBeatTimer();
    }
}
