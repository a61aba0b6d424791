/*
 * Action for each lookup tick in INITIALIZING: it requests another link lookup, and this repeats
 * until a link is received.
 */
package app.heartbeat;

import statemachine.NoArgListener;

class LinkLookupTimerTransition extends NoArgListener  {

    final HeartbeatStateMachine machine;

    LinkLookupTimerTransition(HeartbeatStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void run() {
        machine.actions.requestLinkLookup();
    }
}
