/*
 * Collects the fields of one report and flattens them into the parameter map that BugReportClient
 * sends. The first constructor is for exceptions and keeps a formatted stack trace; the second is
 * for problem text and keeps it as extra data. The build version is read from AppInfo at
 * construction, while Java and OS details are read when toMap runs.
 */
package app.bugreport;

import util.ErrorText;

import app.table.Labeled;

import java.util.HashMap;
import java.util.Map;

class ReportData {
    private String message;
    private ErrorText trace;
    private String build;
    private String uptime;
    private String clientCode;
    private SystemInfo systemInfo;
    private Labeled context;
    private String extra;

    ReportData(String message, Throwable exception, String uptime, String clientCode, Labeled context) {
        this.trace = new ErrorText(exception);
        this.systemInfo = new SystemInfo();
        this.message = message;
        this.build = AppInfo.getInstance().getVersion();
        this.uptime = uptime;
        this.clientCode = clientCode;
        this.context = context;
    }

    ReportData(String message, String uptime, String clientCode, Labeled context, String extra) {
        this.systemInfo = new SystemInfo();
        this.message = message;
        this.build = AppInfo.getInstance().getVersion();
        this.uptime = uptime;
        this.clientCode = clientCode;
        this.context = context;
        this.extra = extra;
    }

    Map toMap() {
        Map p = new HashMap();
        p.put("message", message);
        // Only the exception constructor sets trace. data1 then holds the trace text's hashCode as
        // a decimal string, so identical traces give identical values.
        if (trace != null) {
            String traceText = trace.toString();
            p.put("stacktrace", traceText);
            p.put("data1", String.valueOf(traceText.hashCode()));
        }
        p.put("clientCode", clientCode);
        p.put("build", build);
        p.put("uptime", uptime);
        p.put("javaVersion", systemInfo.getJavaInfo());
        p.put("os", systemInfo.getOsInfo());
        // context must not be null, because its label is read unconditionally.
        p.put("data2", context.getLabel());

        // Only the problem-text constructor sets extra, so exception reports carry no data3 entry.
        if (extra != null) {
            p.put("data3", extra);
        }

        return p;
    }
}
