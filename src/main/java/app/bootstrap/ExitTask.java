/*
 * Runnable that stops the given lifecycle and then ends the whole JVM with exit status 0.
 */
package app.bootstrap;

import app.callbacks.Lifecycle;
import app.table.EdtChecker;

public class ExitTask implements Runnable
{
    private final Lifecycle session;

    public ExitTask(Lifecycle session)
    {
        this.session = session;
    }

    @Override
    public void run()
    {
        EdtChecker.checkEdt();
        session.stop();
        // Runs last because System.exit does not return.
        System.exit(0);
    }
}
