/*
 * Measures the time since the tracker was created and formats it as hours, minutes, seconds and
 * milliseconds.
 */
package app.bugreport;

public class UptimeTracker {
    private long startTime = System.currentTimeMillis();

    UptimeTracker() {
    }

    public String getUptime() {
        return formatUptime(System.currentTimeMillis() - startTime);
    }

    /**
     * For example, 3723045 ms gives 1h 2m 3s 45ms. Hours are never wrapped into days.
     */
    public String formatUptime(long uptimeMillis) {
        long ms = uptimeMillis % 1000;
        long ss = (uptimeMillis / 1000) % 60;
        long mm = (uptimeMillis / (60 * 1000)) % 60;
        long hh = uptimeMillis / (60 * 60 * 1000);
        return (hh + "h " + mm + "m " + ss + "s " + ms + "ms");
    }
}
