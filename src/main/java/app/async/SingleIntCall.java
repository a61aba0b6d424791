/*
 * Queued form of unsubscribe: when run, it passes requestId to the owner's listener.
 */
package app.async;

class SingleIntCall implements Runnable {

    final int requestId;
    final DispatchingListener owner;


    SingleIntCall(DispatchingListener owner, int requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    public void run() {
        owner.listener.unsubscribe(requestId);
    }
}
