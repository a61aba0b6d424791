/*
 * Single-method sink that accepts any object; NoOpReporter is the do-nothing form.
 */
package animation;

public interface Reporter {
    void report(Object o);
}
