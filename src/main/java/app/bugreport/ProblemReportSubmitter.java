/*
 * Sends free-text problem reports, rather than exceptions, to the bug-report service on a
 * background executor. report trims the text, builds a ReportData that carries it as extra data,
 * tags the request with the same text and dispatches it. onResult logs only failures, including
 * the tag so the failed text can be seen. Unlike BugReporter, it applies no count limit of its
 * own.
 */
package app.bugreport;

import app.bugreport.dispatch.AsyncDispatcher;
import app.bugreport.dispatch.AsyncTask;
import app.bugreport.dispatch.TaskCallback;
import app.http.HttpRequestTag;
import app.http.HttpServiceResponse;
import app.logging.Log;
import app.table.Labeled;

import java.util.Map;
import java.util.concurrent.Executor;

public class ProblemReportSubmitter implements ProblemReporter, TaskCallback {

    private BugReportClient client;
    private AsyncDispatcher dispatcher;
    private String project;
    private UptimeTracker uptime;
    private String clientCode;
    private Labeled context;
    private int maxLength;

    public ProblemReportSubmitter(Executor executor, String project, UptimeTracker uptime, String clientCode, Labeled context, BugReportClient client, int maxLength) {
        this.client = client;
        dispatcher = new AsyncDispatcher(executor, this);
        this.project = project;
        this.uptime = uptime;
        this.clientCode = clientCode;
        this.context = context;
        this.maxLength = maxLength;
    }


    public void report(String message, String content) {
        // Text longer than maxLength is cut to its first maxLength characters, so with maxLength
        // 254 a 300-character text keeps 254. A null content throws a NullPointerException here.
        if (content.length() > maxLength) {
            content = content.substring(0, maxLength);
        }

        ReportData data = new ReportData(message, uptime.getUptime(), clientCode, context, content);
        Map map = data.toMap();

        // The tag carries the trimmed text so that onResult can print it when the request fails.
        HttpRequestTag tag = new HttpRequestTag(1, content);
        AsyncTask task = client.send(project, map, tag);
        dispatcher.dispatch(task);
    }

    public void setContext(Labeled context) {
        this.context = context;
    }

    public void onResult(AsyncTask task) {
        HttpServiceResponse response = (HttpServiceResponse) task.getResult();
        if (!response.isValid()) {
            Log.getInstance().warn("Failed to report problem: " + response + " tag: " + task.getTag());
        }
    }

}
