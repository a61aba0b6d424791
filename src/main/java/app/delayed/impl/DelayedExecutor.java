package app.delayed.impl;

import app.delayed.api.DelayedScheduler;
import app.delayed.api.Receiver;
import app.delayed.api.ScheduledToken;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

/**
 * A single threaded delayed-eventing mechanism.
 * Events due in the same time bucket are processed in a FIFO basis.
 */
@SuppressWarnings("unchecked")
public class DelayedExecutor implements DelayedScheduler, Runnable
{
    /**
     * Maps bucket time to a list of entries; buckets run in ascending order, and entries within a
     * bucket in insertion order.
     */
    private final TreeMap queue;
    private boolean running;
    private final String threadName;

    public DelayedExecutor(String name)
    {
        this.queue = new TreeMap();
        this.running = false;
        this.threadName = name;
    }

    /**
     * Start the scheduling queue (in a separate thread). This may be called more than once, but the
     * queue will only be started if it is not already running.
     */
    public void start()
    {
        if (!this.running)
        {
            this.running = true;
            Thread thread = new Thread(this, this.threadName);
            thread.setDaemon(true);
            thread.start();
        }
    }

    @Override
    public void shutdown()
    {
        // Cleared before notifyAll so the woken thread sees it and returns.
        this.running = false;

        synchronized (this)
        {
            this.notifyAll();
        }
    }

    /**
     * Run the queue.
     */
    public void run()
    {
        long now, dueTime;
        Long firstTime;
        List list;

        while (this.running)
        {
            synchronized (this)
            {
                // Loops so spurious wakeups and interrupts go back to waiting.
                while (this.queue.isEmpty())
                {
                    if (!this.running)
                        return;
                    // Sleep until entries are added to the queue.
                    try
                    {
                        this.wait();
                        if (!this.running)
                            return;
                    } catch (InterruptedException ie)
                    {
                    }
                }

                // The queue isn't empty, so figure out when the first entry is due.
                firstTime = (Long) this.queue.firstKey();
            }
            // The head was read under the lock but is compared outside it, so it may have been
            // removed meanwhile.
            now = System.currentTimeMillis();
            dueTime = firstTime.longValue();
            if (now >= dueTime)
            {
                // Get the entries that are due to be
                // dispatched, then dispatch them.
                synchronized (this)
                {
                    // Null if the bucket was removed after its key was read, e.g. by cancel.
                    list = (List) this.queue.remove(firstTime);
                }
                if (list != null)
                {
                    // Dispatched outside the lock so other threads can schedule and cancel while
                    // receivers run.
                    this.dispatch(list);
                }
            } else
            {
                // Sleep until the first entry is due.
                synchronized (this)
                {
                    try
                    {
                        // Always positive here; enqueue and remove wake it early so a new, earlier
                        // head is noticed.
                        wait(dueTime - now);
                    } catch (InterruptedException ie)
                    {
                    }
                }
            }
        }
    }

    /**
     * Notify the receiver with a null payload after delay milliseconds
     */
    public synchronized ScheduledToken schedule(Receiver receiver, long delayMs)
    {
        return this.schedule(receiver, delayMs, null);
    }

    /**
     * Send the given event to the given receiver after the requested number of milliseconds.
     */
    public synchronized ScheduledToken schedule(Receiver receiver, long delayMs, Object payload)
    {
        long now = System.currentTimeMillis();
        // The due time is absolute here; enqueue then rounds it to a bucket.
        ScheduledEntry entry = new OneShotEntry(receiver, payload, now + delayMs);

        this.enqueue(entry);

        return entry;
    }

    /**
     * Cancel the scheduled event if it hasn't been sent yet.
     */
    public synchronized void cancel(ScheduledToken token)
    {
        // The token must come from this executor; any other type fails the cast.
        ScheduledEntry entry = (ScheduledEntry) token;
        entry.cancel();
        // Finds nothing if the bucket was already taken for dispatch; the flag set above still
        // stops delivery then.
        this.remove(entry);
    }

    /**
     * Add an entry to queue.
     */
    synchronized void enqueue(ScheduledEntry entry)
    {
        long now = System.currentTimeMillis();
        long dueTime = bucketTime(now, entry.getDueTime());
        // Stores the rounded time so remove() computes the same key.
        entry.setDueTime(dueTime);
        // Long keys compare by value, so a fresh Long finds the existing bucket.
        Long key = new Long(dueTime);

        List list = (List) this.queue.get(key);
        if (list != null)
        {
            list.add(entry);
        } else
        {
            list = new LinkedList();
            list.add(entry);

            this.queue.put(key, list);
        }

        // Wakes the run thread to recompute its wait for a possibly earlier head.
        notifyAll();
    }

    /**
     * Remove an entry from the queue.
     * Returns true if entry was removed, false if it was not in the queue.
     */
    synchronized boolean remove(ScheduledEntry entry)
    {
        boolean result = false;
        Long key = new Long(entry.getDueTime());
        List list = (List) this.queue.get(key);

        if (list != null)
        {
            result = list.remove(entry);
            if (list.isEmpty())
            {
                // Empty buckets are dropped so firstKey always names a bucket with entries.
                this.queue.remove(key);
            }

            notifyAll();
        }

        return result;
    }

    /**
     * Dispatch events.
     */
    private void dispatch(List list)
    {
        ScheduledEntry entry;
        Receiver receiver;

        Iterator it = list.iterator();
        while (it.hasNext())
        {
            entry = (ScheduledEntry) it.next();
            // Cancelled entries are neither delivered nor rescheduled.
            if (!entry.isCancelled())
            {
                try
                {
                    receiver = entry.getReceiver();
                    receiver.accept(entry.getPayload());
                } catch (Exception ex)
                {
                    // A failing receiver is printed and does not stop the rest of the bucket.
                    ex.printStackTrace(System.err);
                } finally
                {
                    // In finally, so a repeating entry is rescheduled even when its receiver
                    // throws.
                    if (entry.isRepeating())
                    {
                        // Reschedule for the next time period.
                        long now = System.currentTimeMillis();
                        // The period counts from when this receiver returned, so delivery time
                        // adds to the interval.
                        entry.setDueTime(now + ((RepeatingEntry) entry).getPeriod());
                        this.enqueue(entry);
                    }
                }
            }
        }
    }

    /**
     * Round the when value to the nearest multiple of a bucket size (10ms, 100ms, 1000ms or 2500ms);
     * the further away the dispatch time, the larger the bucket.
     * This trades dispatch-time accuracy for the ability to quickly fetch groups of events that are due to be dispatched together.
     */
    private static long bucketTime(long now, long when)
    {
        // Past times count as distance 0 and use the 10ms bucket.
        long diff = Math.max(0, when - now);
        long div;
        if (diff < 1000L)
        {
            div = 10L;
        } else if (diff < 10000L)
        {
            div = 100L;
        } else if (diff < 30000L)
        {
            div = 1000L;
        } else
        {
            div = 2500L;
        }
        // Adding half a bucket before truncating rounds to the nearest multiple, so dispatch can
        // be up to half a bucket early. E.g. now 100,000 and when 104,320: diff 4,320 gives div
        // 100, 104,370 truncates to 104,300.
        long bucket = (when + (div >>> 1));

        return (bucket / div * div);
    }
}
