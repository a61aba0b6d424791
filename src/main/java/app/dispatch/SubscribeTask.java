/*
 * Executor task that looks up a user by the given string and wraps the callback so the answer
 * reaches it on the Swing event thread.
 */
package app.dispatch;

import chat.UserInfoCallback;

class SubscribeTask implements Runnable {

    final AsyncServiceProxy owner;
    final String topic;
    final UserInfoCallback listener;

    SubscribeTask(AsyncServiceProxy owner, String topic, UserInfoCallback listener) {
        this.owner = owner;
        this.topic = topic;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.target.lookupUser(topic, new ListenerForwarder(listener));
    }

}
