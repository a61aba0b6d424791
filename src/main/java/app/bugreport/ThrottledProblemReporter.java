/*
 * Passes problem reports to a delegate until limit of them have been sent, then drops the rest;
 * with limit 3, the fourth call is ignored. The count rises only after the delegate returns, so a
 * delegate that throws does not use up the limit.
 */
package app.bugreport;

public class ThrottledProblemReporter implements ProblemReporter {
    private ProblemReporter delegate;
    private int limit;
    private int count;

    public ThrottledProblemReporter(ProblemReporter delegate, int limit) {
        this.delegate = delegate;
        this.limit = limit;
        count = 0;
    }

    public void report(String message, String text) {
        if (!isLimitReached()) {
            delegate.report(message, text);
            count += 1;
        }
    }

    public boolean isLimitReached() {
        return count >= limit;
    }
}
