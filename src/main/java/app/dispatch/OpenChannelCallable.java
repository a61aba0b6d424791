/*
 * Executor job that asks the proxied connection for the requested channel. Its result completes
 * the future that AsyncChannelProxy waits on, and any exception it throws appears there as a
 * logged failure.
 */
package app.dispatch;

import chat.ChannelRequest;
import chat.ChatChannel;

import java.util.concurrent.Callable;

class OpenChannelCallable implements Callable {

    final AsyncServiceProxy owner;
    final ChannelRequest request;

    OpenChannelCallable(AsyncServiceProxy owner, ChannelRequest request) {
        this.owner = owner;
        this.request = request;
    }

    public ChatChannel openChannel() {
        return owner.target.getChannel(request);
    }

    @Override
    public Object call() {
        return openChannel();
    }

}
