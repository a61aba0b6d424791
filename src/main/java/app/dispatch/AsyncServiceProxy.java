/*
 * Wraps a ChatConnection so that each call runs as a task on an executor instead of the caller's
 * thread. Most calls return immediately. getChannel and watchChannel submit an opening callable
 * and return a proxy holding its future, so callers get a usable object before the real one
 * exists. logout alone blocks until its task has finished.
 */
package app.dispatch;

import chat.Avatar;
import chat.ChannelRequest;
import chat.ChatChannel;
import chat.ChatChannelWatcher;
import chat.ChatConnection;
import chat.LoginCallback;
import chat.UserInfoCallback;
import events.EventSink;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class AsyncServiceProxy implements ChatConnection {

    /**
     * Read directly by the task classes, which call it on the executor thread.
     */
    final ChatConnection target;
    private final ExecutorService executor;
    final EventSink logger;

    public AsyncServiceProxy(
            ChatConnection target,
            ExecutorService executor,
            EventSink logger) {
        this.target = target;
        this.executor = executor;
        this.logger = logger;
    }

    @Override
    public void login(int firstCode, int secondCode, String firstText, String secondText) {
        Runnable task = new SendMessageTask(this, firstCode, secondCode, firstText, secondText);
        submit(task);
    }

    @Override
    public void connect(LoginCallback listener) {
        Runnable task = new AddListenerTask(this, listener);
        submit(task);
    }

    @Override
    public ChatChannel getChannel(ChannelRequest who) {
        Callable worker = new OpenChannelCallable(this, who);
        Future future = executor.submit(worker);
        // The channel proxy submits its later tasks to this same executor, and those tasks wait on
        // this future.
        return new AsyncChannelProxy(future, executor, logger);
    }

    @Override
    public ChatChannelWatcher watchChannel(ChannelRequest where) {
        Callable worker = new OpenSessionCallable(this, where);
        Future future = executor.submit(worker);
        return new AsyncSessionProxy(future, executor);
    }

    @Override
    public void saveAvatar(Avatar event) {
        Runnable task = new SafeSendEventTask(this, event);
        submit(task);
    }

    @Override
    public void lookupUser(String who, UserInfoCallback listener) {
        Runnable task = new SubscribeTask(this, who, listener);
        submit(task);
    }

    @Override
    public void logout() {
        Runnable task = new StartTask(this);
        // Waiting here means logout has finished before this method returns; any failure,
        // including an interrupt, is rethrown unchecked.
        submitAndWait(task);
    }

    private Future submit(Runnable task) {
        return executor.submit(task);
    }

    private void submitAndWait(Runnable task) {
        try {
            submit(task).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
