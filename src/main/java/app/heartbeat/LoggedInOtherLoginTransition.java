/*
 * Action for LOGGED_IN to LOGGED_OUT: it stops the heartbeat timer so no ticks arrive while logged
 * out; a later login restarts it.
 */
package app.heartbeat;

import statemachine.NoArgListener;

class LoggedInOtherLoginTransition extends NoArgListener {

    final HeartbeatStateMachine machine;

    LoggedInOtherLoginTransition(HeartbeatStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void run() {
        machine.actions.stopHeartBeatTimer();
    }
}
