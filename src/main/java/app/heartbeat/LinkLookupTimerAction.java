/*
 * Callback of the repeating link lookup timer; it does no work itself but posts a timer event
 * through the controller's events sink.
 */
package app.heartbeat;

class LinkLookupTimerAction implements Runnable
{
    final HeartbeatController controller;

    LinkLookupTimerAction(HeartbeatController controller)
    {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        controller.checkCallerThread();
        controller.listener.onLinkLookupTimer();
    }
}
