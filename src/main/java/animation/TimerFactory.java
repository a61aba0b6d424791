package animation;

import app.bugreport.ErrorReporter;
import app.logging.Log;
import app.session2.Disposable;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Creates timers for animating the GUI elements.
 */
public class TimerFactory implements Disposable {
    /**
     * One single-thread executor is shared by every timer this factory creates, so all their ticks
     * run one after another on the same thread.
     */
    private ScheduledExecutorService executor;
    private ErrorReporter exceptionReporter;

    private TimerFactory() {
    }

    /**
     * Create a new factory.
     */
    public TimerFactory(ErrorReporter reporter) {
        this(Executors.newSingleThreadScheduledExecutor(), reporter);
    }

    /**
     * Create a new factory with the given service.
     */
    TimerFactory(ScheduledExecutorService executor, ErrorReporter reporter) {
        this.executor = executor;
        exceptionReporter = reporter;
    }

    /**
     * Create a timer to animate the GUI elements.
     *
     * @return The timer, not running.
     */
    public AnimationTimer createTimer() {

        Log sysout = Log.getInstance();
        sysout.debug(this, "Create timer using, m_executorService: " + executor + " and m_exceptionReporter: " + exceptionReporter);

        return new AnimationTimer(executor, exceptionReporter);
    }

    /**
     * Nothing more to do, kill the factory.
     *
     * Also tries to interrupt the running timers.
     *
     */
    @Override
    public void dispose() {
        Log.getInstance().debug(this, "Disposing.");
        // shutdownNow interrupts a running tick and returns the tasks that never ran. After this,
        // scheduling on any timer from this factory is rejected.
        List list = executor.shutdownNow();
        Log.getInstance().debug(this, "Disposed, containing: " + list.size() +" runnables.");
    }
}
