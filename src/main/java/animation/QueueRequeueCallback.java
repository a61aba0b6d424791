package animation;

/**
 * Tells the queue manager when the queue with the given key has run out of modifiers.
 */
class QueueRequeueCallback implements Callback2 {
    final QueueKey queue;

    final QueueManager manager;

    /**
     * Binds one key, so the manager knows which queue drained.
     */
    QueueRequeueCallback(QueueManager m, QueueKey q) {
        manager = m;
        queue = q;
    }
    @Override
    public void invoke() {
        manager.onQueueFinished(queue);
    }
}
