package app.dispatch;

import chat.ChatChannelListener;
import chat.ChatChannelWatcher;
import noop.NoOpChannelWatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class AsyncSessionProxy implements ChatChannelWatcher {

    private final Future future;
    private final ExecutorService executor;

    public AsyncSessionProxy(
            Future future,
            ExecutorService executor) {
        this.future = future;
        this.executor = executor;
    }

    @Override
    public void addListener(ChatChannelListener listener) {
        Runnable task = new BindSessionTask(this, listener);
        submit(task);
    }

    @Override
    public void removeListener(ChatChannelListener listener) {
        Runnable task = new UnbindSessionTask(this, listener);
        submit(task);
    }

    private void submit(Runnable task) {
        executor.submit(task);
    }

    /**
     * Any failure to get the watcher, including an interrupt, returns a fresh no-op watcher, so
     * the queued listener change has no effect.
     */
    final ChatChannelWatcher resolve() {
        try {
            return (ChatChannelWatcher) future.get();
        } catch (Exception e) {
            return new NoOpChannelWatcher();
        }
    }

}
