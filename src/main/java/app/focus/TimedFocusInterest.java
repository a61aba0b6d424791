/*
 * Focus interest tied to one table and a deadline in milliseconds. Expiring it asks the table for
 * focus, it matches by the table's session id, and its timeout drives ordering through
 * InterestComparator.
 */
package app.focus;

import app.job.SessionId;
import app.table.Table;
import clock.Instant;

public class TimedFocusInterest implements FocusInterest {
    private Table owner;
    private long timeout;



    public TimedFocusInterest(Table owner, Instant timeout) {
        this.owner = owner;
        // Only the millisecond value is kept; the Instant itself is not stored.
        this.timeout = timeout.getMillis();
    }



    public void expire() {
        owner.requestFocus();
    }



    public long getTimeout() {
        return timeout;
    }



    public boolean matches(SessionId sessionId) {
        return owner.getSessionId().equals(sessionId);
    }



    public String toString() {
        return String.format("<name:%s, timeOut:%s, sessionId:%s>", owner.getLabel(), timeout, owner.getSessionId());
    }



    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimedFocusInterest that = (TimedFocusInterest) o;

        if (owner != null ? !owner.equals(that.owner) : that.owner != null) return false;

        return true;
    }



    public int hashCode() {
        int result;
        result = (owner != null ? owner.hashCode() : 0);
        // Folds the 64-bit timeout into an int by xoring its high and low halves.
        result = 31 * result + (int) (timeout ^ (timeout >>> 32));
        return result;
    }
}
