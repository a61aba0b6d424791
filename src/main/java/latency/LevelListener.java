/*
 * Receives an integer latency level, such as the ones LatencyMonitor reports and ControlBar
 * displays.
 */
package latency;

public interface LevelListener {
    void onLevel(int level);
}
