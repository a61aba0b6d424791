/*
 * Declares two no-argument callbacks, start and stop, with no return value.
 */
package app.callbacks;

public interface Lifecycle {

    void start();

    void stop();
}
