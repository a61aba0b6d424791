/*
 * Executor task that calls connect on the proxied connection with the given callback, away from
 * the caller's thread.
 */
package app.dispatch;

import chat.LoginCallback;

class AddListenerTask implements Runnable {

    final AsyncServiceProxy owner;
    final LoginCallback listener;

    AddListenerTask(AsyncServiceProxy owner, LoginCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.target.connect(listener);
    }

}
