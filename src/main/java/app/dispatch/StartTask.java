/*
 * Executor task that calls logout on the proxied connection; AsyncServiceProxy blocks until it
 * finishes.
 */
package app.dispatch;

class StartTask implements Runnable {

    final AsyncServiceProxy owner;

    StartTask(AsyncServiceProxy owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.target.logout();
    }

}
