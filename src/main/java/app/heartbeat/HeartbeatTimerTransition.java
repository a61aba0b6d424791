/*
 * Action for each heartbeat tick while LOGGED_IN: it requests one heartbeat, which fails the
 * controller's check while one is still pending.
 */
package app.heartbeat;

import statemachine.NoArgListener;

class HeartbeatTimerTransition  extends NoArgListener {

    final HeartbeatStateMachine machine;

    HeartbeatTimerTransition(HeartbeatStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void run() {
        machine.actions.sendHeartBeat();
    }
}
