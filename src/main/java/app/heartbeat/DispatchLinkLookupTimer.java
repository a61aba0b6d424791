/*
 * Queued runnable that delivers a link lookup timer tick to the wrapped listener when the
 * scheduler runs it.
 */
package app.heartbeat;

class DispatchLinkLookupTimer implements Runnable
{
    final ThreadedHeartbeatEvents dispatcher;

    DispatchLinkLookupTimer(ThreadedHeartbeatEvents dispatcher)
    {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run()
    {
        dispatcher.listener.onLinkLookupTimer();
    }
}
