/*
 * Action for INITIALIZING to LOGGED_OUT: it stops lookups, builds the heartbeat task from the
 * stored link, and only then subscribes to login changes, so a following login finds the task
 * ready.
 */
package app.heartbeat;

import statemachine.NoArgListener;

class LinkReceivedTransition extends NoArgListener
{
    final HeartbeatStateMachine machine;

    LinkReceivedTransition(HeartbeatStateMachine machine)
    {
        this.machine = machine;
    }

    @Override
    public void run()
    {
        machine.actions.stopLinkLookupTimer();
        machine.actions.createHeartBeatTask(machine.link);
        machine.actions.subscribeForLoginNotifications();
    }
}
