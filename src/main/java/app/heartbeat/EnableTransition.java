/*
 * Action of START to INITIALIZING: it starts the repeating lookup timer, then requests a first
 * lookup at once instead of waiting one interval.
 */
package app.heartbeat;

import statemachine.NoArgListener;

class EnableTransition extends NoArgListener {

    final HeartbeatStateMachine machine;

    EnableTransition(HeartbeatStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void run() {
        machine.actions.startLinkLookupTimer();
        machine.actions.requestLinkLookup();
    }
}
