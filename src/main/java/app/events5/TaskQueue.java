/*
 * Collects runnables and, when run, runs each one in the order added on the caller's thread; a
 * task that throws stops the ones after it.
 */
package app.events5;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue implements Runnable
{
    private List tasks = new ArrayList();
    
    public void addTask(Runnable task)
    {
        tasks.add(task);
    }

    public void run()
    {
        for(Object task: tasks)
        {
            ((Runnable) task).run();
        }
    }
}
