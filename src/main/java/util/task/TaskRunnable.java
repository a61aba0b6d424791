/*
 * Adapts a Callback2 to Runnable, so run calls the wrapped target's run.
 */
package util.task;

import app.job.Callback2;

public class TaskRunnable implements Runnable
{
 private Callback2 target;

 public TaskRunnable(Callback2 call)
 {
  target = call;
 }

 // Runnable
 public void run()
 {
  target.run();
 }
}
