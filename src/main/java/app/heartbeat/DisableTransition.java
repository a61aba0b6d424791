/*
 * Action of the START to DISABLED transition; it only reports that the heartbeat service is off.
 */
package app.heartbeat;

import statemachine.NoArgListener;

class DisableTransition  extends NoArgListener {

    final HeartbeatStateMachine machine;

    DisableTransition(HeartbeatStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void run() {
        machine.actions.onHeartbeatDisabled();
    }
}
