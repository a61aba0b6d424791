/*
 * Event-thread task that hands one user-info result to the callback wrapped by its forwarder.
 */
package app.dispatch;

import chat.Avatar;

class ForwardTask implements Runnable {

    final ListenerForwarder owner;
    final Avatar event;

    ForwardTask(ListenerForwarder owner, Avatar event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        owner.target.onUserInfo(event);
    }

}
