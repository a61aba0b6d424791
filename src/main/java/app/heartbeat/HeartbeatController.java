/*
 * Carries out the actions the heartbeat state machine requests and feeds login changes back into
 * it. It owns at most one of each of the two repeating timers and a single reusable link lookup
 * task; the heartbeat task is built once, when the link arrives. Web requests run on the executor
 * and report through the events sink, which also receives the timer ticks. A counter allows only
 * one heartbeat in flight: sendHeartBeat raises it to 1, and the completion callback lowers it
 * back to 0.
 */
package app.heartbeat;

import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.logging.Log;
import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;

import java.net.URL;
import java.util.concurrent.Executor;

import static app.util.Preconditions.checkState;

/**
 * The executor is used for all web requests (LinkLookupTasks and HeartbeatTasks); the timers
 * that trigger them are started through the scheduler.
 */
class HeartbeatController implements HeartbeatActions, LoginStateListener
{
    private final Executor executor;
    private final LoginManager loginSource;

    /**
     * Events sink for login changes and, through the timer actions, for timer ticks; it is
     * package-visible so those actions can reach it.
     */
    final HeartbeatEvents listener;
    private final HeartbeatTaskFactory taskFactory;
    private final HeartbeatConfig config;
    private final Scheduler scheduler;

    /**
     * Null until createHeartBeatTask runs when the link arrives; before that, sendHeartBeat fails
     * its check.
     */
    private Runnable heartbeatTask;
    private final Runnable linkLookupTask;

    /**
     * Non-null exactly while the matching timer runs; the start and stop actions check this, so
     * each timer must be started and stopped in turn.
     */
    private ScheduledTask linkLookupTimer;
    private ScheduledTask heartbeatTimer;

    /**
     * Only ever 0 or 1 under the checks in sendHeartBeat and onHeartbeatTaskCompleted.
     */
    private int pendingHeartbeats;

    public HeartbeatController(LoginManager loginSource,
        HeartbeatTaskFactory taskFactory,
        Executor executor,
        HeartbeatConfig config,
        Scheduler scheduler,
        HeartbeatEvents listener)
    {
        this.loginSource = loginSource;
        this.taskFactory = taskFactory;
        this.executor = executor;
        this.config = config;
        this.scheduler = scheduler;
        this.listener = listener;

        // No further heartbeat is sent until this is back to 0.
        pendingHeartbeats = 0;

        // The link lookup task is created once and reused for every lookup.
        linkLookupTask = taskFactory.createLookupTask();
    }

    /*
     * Implement Actions
     */

    @Override
    public void startLinkLookupTimer()
    {
        Log.getInstance().debug(this, "action:  startLinkLookupTimer");
        checkCallerThread();
        // A second start without a stop fails here instead of leaving two repeating timers
        // running.
        checkState(linkLookupTimer == null, "Link lookup timer already started");

        // linkLookupIntervalMs() is the pause in ms between link lookup attempts
        linkLookupTimer = scheduler.scheduleRepeating(
            config.linkLookupIntervalMs(),
            new LinkLookupTimerAction(this)
        );
    }

    @Override
    public void stopLinkLookupTimer()
    {
        Log.getInstance().debug(this, "action:  stopLinkLookupTimer");

        checkCallerThread();
        checkState(linkLookupTimer != null, "Link lookup timer already stopped");

        // Cancelled before the reference is cleared, so no further lookup ticks are posted.
        linkLookupTimer.cancel();
        linkLookupTimer = null;
    }

    @Override
    public void requestLinkLookup()
    {
        Log.getInstance().debug(this, "action:  requestLinkLookup");
        checkCallerThread();
        // Submits the same task instance again on each call; both EnableTransition and every
        // lookup tick come through here.
        executor.execute(linkLookupTask);
    }

    @Override
    public void startHeartBeatTimer()
    {
        Log.getInstance().debug(this, "action:  startHeartBeatTimer");
        checkCallerThread();
        checkState(heartbeatTimer == null, "Heartbeat timer already started");

        // heartbeatIntervalMs() sets the repeat period, and each tick posts a heartbeat timer
        // event through the events sink.
        heartbeatTimer = scheduler.scheduleRepeating(
            config.heartbeatIntervalMs(),
            new HeartbeatTimerAction(this)
        );
    }

    @Override
    public void stopHeartBeatTimer()
    {
        Log.getInstance().debug(this, "action:  stopHeartBeatTimer");
        checkCallerThread();
        checkState(heartbeatTimer != null, "Heartbeat timer already stopped");

        heartbeatTimer.cancel();
        heartbeatTimer = null;
    }

    @Override
    public void sendHeartBeat()
    {
        Log.getInstance().debug(this, "action:  sendHeartBeat");
        checkCallerThread();
        // These checks fail if the link has not yet arrived, or if the previous heartbeat has not
        // reported completion, for example when a request takes longer than the heartbeat
        // interval.
        checkState(heartbeatTask != null, "Heartbeat task not created");
        checkState(pendingHeartbeats == 0, "Heartbeat task did not answer within limit");

        // Counted before submitting, so the completion callback finds the count at 1.
        pendingHeartbeats++;
        executor.execute(heartbeatTask);
    }

    @Override
    public void subscribeForLoginNotifications()
    {
        Log.getInstance().debug(this, "action:  subscribeForLoginNotifications");
        checkCallerThread();
        loginSource.addListener(this);
    }

    @Override
    public void unSubscribeForLoginNotifications()
    {
        Log.getInstance().debug(this, "action:  unSubscribeForLoginNotifications");
        checkCallerThread();

        // DISABLED is the final state, so the listener is never added back.
        loginSource.removeListener(this);
    }

    @Override
    public void createHeartBeatTask(URL url)
    {
        Log.getInstance().debug(this, "action:  createHeartBeatTask - " + url.toString());
        // This runs only once: later LINK_RECEIVED events are handled inside the machine and never
        // reach this action.
        checkState(heartbeatTask == null, "Heartbeat task already created");
        heartbeatTask = taskFactory.createTask(url);
    }

    @Override
    public void onHeartbeatTaskCompleted()
    {
        // HeartbeatTask reports completion after failures too, so the count returns to 0 either
        // way; a completion without a matching send fails here.
        checkState(pendingHeartbeats == 1, "Heartbeat tasks out of sync");
        pendingHeartbeats--;
    }

    @Override
    public void onHeartbeatDisabled()
    {
        Log.getInstance().warn(this, "HeartBeat service disabled");
    }

    /*
     * Implement LoginStateListener
     */

    @Override
    public void onStateChanged(LoginStateEvent evt)
    {
        Log.getInstance().debug(this, "Login state: " + evt);
        checkCallerThread();
        // Any state other than LOGGED_IN, such as a logout, is passed on as not logged in.
        boolean loggedIn = evt.getState().equals(LoginStateType.LOGGED_IN);

        // A login without a token disables the service instead, because HeartbeatTask cannot build
        // its payload without one.
        if (loggedIn && isTokenMissing())
        {
            Log.getInstance().warn(this, "User logged in but no token available, disabling the heartbeat service");
            listener.disable();
        }
        else
        {
            listener.onLoginStateChanged(loggedIn);
        }
    }

    private boolean isTokenMissing()
    {
        String token = config.token();
        // A null token and an empty token both count as missing.
        return token == null || token.length() == 0;
    }

    final void checkCallerThread()
    {
        // No thread check is performed.
    }

    /**
     * Removes the login listener and cancels both timers.
     */
    public void shutdown()
    {
        // Unlike the stop actions, this skips the state checks, so it works whichever timers are
        // running, even none.
        this.loginSource.removeListener(this);

        if (heartbeatTimer != null)
        {
            heartbeatTimer.cancel();
        }
        if (linkLookupTimer != null)
        {
            linkLookupTimer.cancel();
        }

        // The fields are cleared so they again show that no timer runs.
        heartbeatTimer = null;
        linkLookupTimer = null;
    }
}
