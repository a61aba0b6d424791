/*
 * Queued form of onTimeout: when run, it passes the identifier, still a long, to the owner's
 * target.
 */
package app.lobby;

class TimeoutTask implements Runnable {

    final long identifier;
    final DispatchingServerCallback owner;

    TimeoutTask(DispatchingServerCallback owner, long identifier) {
        this.owner = owner;
        this.identifier = identifier;
    }

    public void run() {
        owner.target.onTimeout(identifier);
    }
}
