package app.ui;

import app.events2.Timer2;
import clock.Clock;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.swing.Timer;

/**
 * Watches the user's key and mouse input in the client's windows. Once the user has been idle for a
 * task's elapsedMillis(), the task is started; the next input stops every started task. Idle time
 * is checked once a second.
 */
public class IdleTimeoutScheduler implements AWTEventListener, ActionListener, ActivityListener {
    private final Clock clock;
    private final List tasks = new ArrayList();
    private final Set started = new LinkedHashSet();
    private long lastInput;

    public IdleTimeoutScheduler(Clock clock) {
        this.clock = clock;
        this.lastInput = clock.millis();
        Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.KEY_EVENT_MASK
                | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.MOUSE_WHEEL_EVENT_MASK);
        new Timer(1000, this).start();
    }

    public synchronized void addTask(Timer2 task) {
        tasks.add(task);
    }

    public void schedule(Timer2 task) {
        addTask(task);
    }

    public synchronized void removeTask(Timer2 task) {
        tasks.remove(task);
        started.remove(task);
    }

    /** Activity reported by the client, e.g. after an unlock: counts as user input. */
    public void onActivity() {
        eventDispatched(null);
    }

    /** User input: the idle time starts again and started tasks are stopped. */
    public void eventDispatched(AWTEvent event) {
        List toStop;
        synchronized (this) {
            lastInput = clock.millis();
            toStop = new ArrayList(started);
            started.clear();
        }
        for (Object task : toStop) {
            ((Timer2) task).stop();
        }
    }

    public void actionPerformed(ActionEvent e) {
        check();
    }

    /** Starts the tasks whose idle time has come. */
    void check() {
        List toStart = new ArrayList();
        synchronized (this) {
            long idle = clock.millis() - lastInput;
            for (Object task : tasks) {
                if (!started.contains(task) && ((Timer2) task).elapsedMillis() <= idle) {
                    started.add(task);
                    toStart.add(task);
                }
            }
        }
        for (Object task : toStart) {
            ((Timer2) task).start();
        }
    }
}
