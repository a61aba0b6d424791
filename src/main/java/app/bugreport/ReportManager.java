/*
 * Builds and owns the client's error and problem reporters. For each ReportScope it creates a
 * separate composite reporter: logging is always included, a dialog is added if the config enables
 * one, and a bug reporter is added if bug reporting is on. A single ProblemReportSubmitter is
 * created as well. All background sends share one single-thread executor, so requests run one at a
 * time in submission order, and shutdown stops that executor. setContext pushes a new context to
 * every reporter.
 */
package app.bugreport;

import app.table.Labeled;
import app.table.PlayerInfo;
import app.util.Preconditions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportManager {
    private Map reporters;
    private UptimeTracker uptime;
    private ProblemReportSubmitter problemReporter;
    /**
     * One thread, so dispatched report requests queue up and run one after another; an
     * ExecutorService cannot be restarted once it has been shut down.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public ReportManager(String project, boolean bugReportEnabled, String clientCode, PlayerInfo player,
                            ReportConfig config) {
        uptime = new UptimeTracker();
        reporters = new HashMap();

        ReportScope[] scopes = ReportScope.values();
        for (int i = 0; i < scopes.length; i++) {
            ReportScope scope = scopes[i];
            // Called once per scope, so each scope gets its own BugReporter with its own limit of
            // 5; the two scopes can together send up to 10 bug reports.
            ErrorReporter reporter = createReporter(executor, uptime, project, bugReportEnabled, clientCode, player, config);
            reporters.put(scope, reporter);
        }

        // Problem text longer than 254 characters is cut to 254 before sending.
        int reportBugSizeLimit = 254;
        // The player serves as the initial context for problem reports, just as it does for bug
        // reports.
        problemReporter = new ProblemReportSubmitter(executor, project, uptime, clientCode, player, new BugReportClient(), reportBugSizeLimit);
    }

    public void setContext(Labeled context) {
        Iterator values = reporters.values().iterator();
        while (values.hasNext()) {
            ErrorReporter reporter = (ErrorReporter) values.next();
            reporter.setContext(context);
        }
        problemReporter.setContext(context);
    }

    /**
     * shutdownNow interrupts a send that is running and drops queued ones. A report dispatched
     * afterwards is rejected by the executor.
     */
    public void shutdown() {
        executor.shutdownNow();
    }

    public ErrorReporter getReporter(ReportScope scope) {
        ErrorReporter reporter = (ErrorReporter) reporters.get(scope);
        // The constructor registers every scope, so a missing reporter can only come from a null
        // scope.
        Preconditions.checkNotNull(reporter);
        return reporter;
    }

    public ProblemReporter getProblemReporter() {
        return problemReporter;
    }

    /**
     * Goes through the APPLICATION scope's composite: log, plus a dialog and a bug report when
     * those are enabled.
     */
    public void reportException(String message, Throwable exception) {
        getReporter(ReportScope.APPLICATION).report(message, exception);
    }

    private ErrorReporter createReporter(Executor executor, UptimeTracker uptime, String project,
                                            boolean bugReportEnabled,
                                            String clientCode, PlayerInfo player, ReportConfig config) {
        CompositeErrorReporter reporter = new CompositeErrorReporter();

        reporter.addReporter(new LoggingErrorReporter());

        if (config.isDialogEnabled()) {
            reporter.addReporter(new DialogErrorReporter());
        }

        if (bugReportEnabled) {
            reporter.addReporter(new BugReporter(executor, project, clientCode, 5, uptime, player));
        }

        return reporter;
    }
}
