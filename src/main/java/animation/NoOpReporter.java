/*
 * Reporter that discards every object passed to report().
 */
package animation;

public class NoOpReporter implements Reporter {
    @Override
    public void report(Object o) {
        // No Op.
    }
}
