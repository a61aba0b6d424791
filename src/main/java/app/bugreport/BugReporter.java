/*
 * Sends error reports to the bug-report service in the background, at most limit times per
 * instance. report builds a ReportData from the message, exception, uptime, client code and
 * context, then flattens it to a parameter map. It hands the unsent request to an AsyncDispatcher,
 * whose executor runs it and then calls onResult, which only logs success or failure.
 */
package app.bugreport;

import app.bugreport.dispatch.AsyncDispatcher;
import app.bugreport.dispatch.AsyncTask;
import app.bugreport.dispatch.TaskCallback;
import app.http.HttpServiceResponse;
import app.logging.Log;
import app.table.Labeled;

import java.util.Map;
import java.util.concurrent.Executor;

class BugReporter implements ErrorReporter, TaskCallback {
    private BugReportClient client;
    private AsyncDispatcher dispatcher;
    private String project;
    private int count;
    private int limit;
    private UptimeTracker uptime;
    private String clientCode;
    private Labeled context;

    BugReporter(Executor executor, String project, String clientCode, int limit,
                UptimeTracker uptime, Labeled context) {
        this.project = project;
        this.limit = limit;
        count = 0;
        this.clientCode = clientCode;
        this.uptime = uptime;
        client = new BugReportClient();
        dispatcher = new AsyncDispatcher(executor, this);
        this.context = context;
    }

    public boolean isWithinLimit() {
        return count < limit;
    }

    public void report(String message, Throwable exception) {
        // Once count reaches limit, every later report is dropped silently; with limit 5, calls
        // six onward do nothing.
        if (!isWithinLimit()) { return; }

        // Counted before sending, so a report whose request later fails still uses up one slot of
        // the limit.
        count++;
        ReportData data = new ReportData(message, exception, uptime.getUptime(), clientCode, context);
        Map map = data.toMap();

        AsyncTask task = client.send(project, map, null);
        dispatcher.dispatch(task);
    }

    public void onResult(AsyncTask task) {
        // Runs on the executor's thread after the request has executed; the task's result is cast
        // to HttpServiceResponse.
        HttpServiceResponse response = (HttpServiceResponse) task.getResult();
        if (!response.isValid()) {
            Log.getInstance().warn("-------------------------------- Failed to report bug ---------------------------------");
        } else {
            Log.getInstance().info(this, "------------------------------------ Reported bug ----------------------------------");
        }
    }

    /**
     * Affects only reports built after this call, because report reads the context's label
     * immediately through toMap.
     */
    public void setContext(Labeled context) {
        this.context = context;
    }
}
