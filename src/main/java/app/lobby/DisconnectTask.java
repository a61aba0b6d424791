/*
 * Queued form of onDisconnect: when run, it calls onDisconnect on the owner's target.
 */
package app.lobby;

class DisconnectTask implements Runnable {

    final DispatchingServerCallback owner;

    DisconnectTask(DispatchingServerCallback owner) {
        this.owner = owner;
    }

    public void run() {
        owner.target.onDisconnect();
    }
}
