/*
 * A single no-argument, no-result action, usable as a lambda target.
 */
package app.job;

public interface Callback2 {
    void run();
}
