package app.lobby;

/**
 * Queued form of onEnd; it forwards to target when run.
 */
class DisconnectedTask implements Runnable {

    final DispatchingMessageListener owner;

    DisconnectedTask(DispatchingMessageListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.target.onEnd();
    }
}
