/*
 * Callback of the repeating heartbeat timer; it does no work itself but posts a timer event
 * through the controller's events sink.
 */
package app.heartbeat;

class HeartbeatTimerAction implements Runnable
{
    final HeartbeatController controller;

    HeartbeatTimerAction(HeartbeatController controller)
    {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        controller.checkCallerThread();
        controller.listener.onHeartbeatTimer();
    }
}
