package app.focus;

import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JComponent;

import app.job.SessionId;
import app.logging.Log;
import app.prefs3.Preferences;
import table.TableContext;

/**
 * FocusManager keeps one active focus interest at a time. A requested interest
 * becomes the active one if none is active; otherwise it is queued as pending
 * (if it is already pending or active, nothing happens).
 */
public class FocusManager implements FocusHandler {


    private FocusInterest active;
    /**
     * A TreeSet ordered by timeout: interests with equal timeouts are still kept as separate elements.
     */
    private SortedSet pending;
    private Scheduler scheduler;
    private Preferences settings;



    public FocusManager(Preferences prefs, Scheduler scheduler) {
        this.settings = prefs;
        this.scheduler = scheduler;
        pending = new TreeSet(tieBreaking(new InterestComparator()));
    }

    private static Comparator tieBreaking(final Comparator byTimeout) {
        return new Comparator() {
            public int compare(Object a, Object b) {
                int c = byTimeout.compare(a, b);
                if (c != 0 || a.equals(b)) return c;
                return Integer.compare(a.hashCode(), b.hashCode());
            }
        };
    }



    /**
     * Called when we have a new interest. It immediately becomes the active one
     * (and is scheduled if popping is enabled) unless one is already active,
     * in which case it is queued as pending.
     */
    public void addInterest(FocusInterest interest) {
        logBefore("requestFocus: " + interest);
        if (active == null) {
            // Only the newly active interest is scheduled; queued ones wait until promoted.
            if (settings.isPoppingEnabled()) {
                scheduler.schedule(interest);
            }
            active = interest;
        } else if (!pending.contains(interest) && !interest.equals(active)) {
            enqueue(pending, interest);
        }
        logAfter("requestFocus: ");
    }




    public void onFocusLost(TableContext context) {
        SessionId sessionId = context.getTable().getSessionId();
        FocusInterest interest = findInterest(sessionId);
        logBefore("lostFocus:" + sessionId);
            // Only the active interest is demoted; losing focus elsewhere changes nothing.
            if (interest != null && interest.equals(active)) {
                enqueue(pending, interest);
                active = null;
            }
        logAfter("lostFocus:");
    }



    /**
     * Something just gained focus. This can happen at any time.
     *
     * @param ctx a client context
     */
    public void onFocusGained(TableContext ctx) {
        SessionId sessionId = ctx.getTable().getSessionId();
        FocusInterest interest = findInterest(sessionId);
        logBefore("gainedFocus: " + sessionId);
            if (interest != null && !interest.equals(active)) {
                // old active is pending if it's still around
                enqueue(pending, active);
                active = null;
                // The interest is always non-null here, and not active, so findInterest found it
                // among the pending.
                if (isPending(interest)) {
                    active = interest;
                    pending.remove(interest);
                }
            }
        logAfter("gainedFocus: ");
    }




    void enqueue(SortedSet pending, FocusInterest interest) {
        // Allows passing a possibly null active interest without checks.
        if (interest == null) return;
        pending.add(interest);
    }



    private FocusInterest findInterest(SessionId sessionId) {
        // The active interest is checked before any pending one.
        if (active != null && active.matches(sessionId))
            return active;
        Iterator iterator = pending.iterator();
        while (iterator.hasNext()) {
            FocusInterest pendingInterest = (FocusInterest) iterator.next();
            if (pendingInterest.matches(sessionId)) return pendingInterest;
        }
        return null;
    }


    public void removeInterest(SessionId sessionId) {
        FocusInterest interest = findInterest(sessionId);
        logBefore("removeFocusInterest: " + interest);
        if (interest == null) return;
        if (interest.equals(active)) {

            if (pending.isEmpty()) {
                active = null;
                // Nothing remains to activate or schedule, so it returns at once.
                return;
            } else {
                // The pending interest with the earliest timeout becomes active.
                active = (FocusInterest) pending.first();
                pending.remove(active);
            }
        } else if (active == null && !pending.isEmpty()) {// no active one: drop this interest and promote the first pending one
            pending.remove(interest);
            if (!pending.isEmpty()) {
                active = (FocusInterest) pending.first();
                pending.remove(active);
            }
        } else if (active != null) {
            pending.remove(interest);
        }

        // Any interest that is active at this point is scheduled again when popping is enabled.
        if (active != null && settings.isPoppingEnabled()) {
            scheduler.schedule(active);
        }
        logAfter("removeFocusInterest");
    }


    public boolean isPending(FocusInterest interest) {
        return pending.contains(interest);
    }


    public void requestComponentFocus(JComponent component) {
        component.requestFocusInWindow();
    }


    private void logBefore(String msg) {
        // The debug check avoids building the dump string when debug logging is off.
        if (!Log.isDebug(this)) return;
        logDump("\n^^^^^^^^^^^^^^^^^^^^^^^^\n pre-" + msg);
    }



    private void logAfter(String msg) {
        if (!Log.isDebug(this)) return;
        logDump("post-" + msg + "\n -----------------------\n");
    }



    private void logDump(String msg) {
        if (!Log.isDebug(this)) return;
        String dump =
                "\nFocusmanager dump:\n" +
                msg +
                "\nACTIVE: " + active + "\n";
        StringBuilder builder = new StringBuilder();
        builder.append(dump);
        Iterator iterator = pending.iterator();
        while (iterator.hasNext()) {
            FocusInterest next = (FocusInterest) iterator.next();
            builder.append(next);
            builder.append("\n");
        }
        Log.getInstance().debug(this, builder.toString());
    }

}
