/*
 * Contract for sending a message together with a block of free text.
 */
package app.bugreport;

public interface ProblemReporter {
    public void report(String message, String text);
}
