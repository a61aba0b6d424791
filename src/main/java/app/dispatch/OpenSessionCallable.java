/*
 * Executor job that calls watchChannel on the proxied connection. The returned watcher completes
 * the future held by AsyncSessionProxy; if it throws, that proxy falls back to a no-op watcher.
 */
package app.dispatch;

import chat.ChannelRequest;
import chat.ChatChannelWatcher;

import java.util.concurrent.Callable;

class OpenSessionCallable implements Callable {

    final AsyncServiceProxy owner;
    final ChannelRequest request;

    OpenSessionCallable(AsyncServiceProxy owner, ChannelRequest request) {
        this.owner = owner;
        this.request = request;
    }

    public ChatChannelWatcher openSession() {
        return owner.target.watchChannel(request);
    }

    @Override
    public Object call() {
        return openSession();
    }

}
