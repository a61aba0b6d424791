package app.bootstrap;

import session.Session;
import app.table.EdtChecker;

public class ExitTask implements Runnable
{
    private final Session session;

    public ExitTask(Session session)
    {
        this.session = session;
    }

    @Override
    public void run()
    {
        EdtChecker.checkEdt();
        session.close();
        // Ends the JVM with status 0, and only after the session has been closed.
        System.exit(0);
    }
}
