/*
 * Runs submitted tasks one at a time, in submission order, on a single worker thread that the
 * constructor starts. The pending list is only touched while holding its own monitor, and submit
 * and shutdown notify that monitor so the waiting worker wakes. Tasks run outside the lock, so
 * submit does not block while a task is running.
 */
package app.executor;

import app.log.Logger2;
import com.melvanix.client.dependencies.DependencySingleton;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SingleThreadExecutor implements SerialExecutor, Runnable
{
    private final List pending;
    private final Thread worker;
    private boolean running;

    public SingleThreadExecutor(String name)
    {
        this.pending = new ArrayList();
        this.worker = new Thread(this, name);
        this.running = true;
        this.worker.start();
    }

    public void submit(Runnable task)
    {
        synchronized (this.pending)
        {
            // After shutdown, submitted tasks are dropped without notice.
            if (this.running)
            {
                this.pending.add(task);
                this.pending.notifyAll();
            }
        }
    }

    public void shutdown()
    {
        synchronized (this.pending)
        {
            this.running = false;
            this.pending.notifyAll();
        }
    }

    public void clear()
    {
        synchronized (this.pending)
        {
            this.pending.clear();
        }
    }

    public void run()
    {
        while (this.running)
        {
            Runnable task = null;
            synchronized (this.pending)
            {
                // The loop covers wakeups that find the list still empty; shutdown ends the wait
                // by clearing the flag.
                while (this.pending.isEmpty() && this.running)
                {
                    try
                    {
                        this.pending.wait();
                    } catch (InterruptedException EE)
                    {
                    }
                }
                // If tasks were pending when shutdown was called, the head is still taken and run
                // before the outer loop sees the flag.
                if (this.pending.size() > 0)
                {
                    task = (Runnable) this.pending.remove(0);
                }
            }
            if (task != null)
            {
                // Only Exception subclasses are caught and logged at debug level, so one failing
                // task does not stop the worker; an Error ends the thread.
                try
                {
                    task.run();
                } catch (Exception EE)
                {
                    this.getLogger().debug("Really unexpected error", EE);
                }
                task = null;
            }
        }
        this.getLogger().trace("SingleThreadExecutor stopping, name: " + this.worker.getName());
    }

    /**
     * Looks the logger up through the dependency singleton on every call.
     */
    private Logger2 getLogger()
    {
        return DependencySingleton.getInstance().resolveFor(this);
    }
}
