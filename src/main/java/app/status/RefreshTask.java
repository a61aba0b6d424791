/*
 * Scheduled task that refreshes the status window's text once each time it runs.
 */
package app.status;

class RefreshTask implements Runnable
{
    final StatusWindow window;

    RefreshTask(final StatusWindow window)
    {
        this.window = window;
    }
    
    public void run()
    {
        window.refresh();
    }
}
