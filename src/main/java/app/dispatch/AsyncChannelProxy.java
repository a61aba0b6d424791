/*
 * Stands in for a chat channel that is still opening. Each call becomes a task on the executor and
 * returns at once. Each task blocks on the future for the real channel before acting. A failed or
 * interrupted open yields a no-op channel, so queued tasks still complete.
 */
package app.dispatch;

import chat.ChatChannel;
import chat.ChatChannelListener;
import events.EventSink;
import noop.NoOpChatChannel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

// this is a bridge for async ...

public class AsyncChannelProxy implements ChatChannel {

    private final Future future;
    private final ExecutorService executor;

    final EventSink logger;

    public AsyncChannelProxy(
            Future future,
            ExecutorService executor,
            EventSink logger) {
        this.future = future;
        this.executor = executor;
        this.logger = logger;
    }

    @Override
    public void join(ChatChannelListener listener) {
        Runnable task = new SendListenerTask(this, listener);
        submit(task);
    }

    @Override
    public void leave() {
        Runnable task = new ConnectTask(this);
        submit(task);
    }

    @Override
    public void send(String message) {
        Runnable task = new SendTextTask(this, message);
        submit(task);
    }

    private void submit(Runnable task) {
        executor.submit(task);
    }

    /**
     * Blocks until the open finishes; once it has succeeded, every call returns the same channel.
     * On interrupt, the flag is restored and nothing is logged. Other failures are logged to the
     * sink. Both cases return a new no-op channel, and every later call repeats this.
     */
    final ChatChannel resolve() {
        try {
            return (ChatChannel) future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new NoOpChatChannel();
        } catch (Exception e) {
            logger.broadcast(this, "Opening the chat channel failed due to " + e);
            return new NoOpChatChannel();
        }
    }

}
