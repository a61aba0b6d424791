/*
 * Executor task that waits for the proxied channel, then calls leave on it.
 */
package app.dispatch;

class ConnectTask implements Runnable {

    final AsyncChannelProxy owner;

    ConnectTask(AsyncChannelProxy owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.resolve().leave();
    }

}
