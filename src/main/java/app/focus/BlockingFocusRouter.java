/*
 * Wraps another FocusHandler and holds back focus while at least one BlockReason is in force.
 * While blocked, new interests are parked in a timeout-ordered set. They are forwarded to the
 * wrapped handler once the last block is removed. Focus-gained and focus-lost events always pass
 * straight through, and component focus requests are dropped while blocked.
 */
package app.focus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JComponent;

import app.job.SessionId;
import table.TableContext;

public class BlockingFocusRouter implements BlockListener, FocusHandler {

    private final FocusHandler next;
    /**
     * Ordered by InterestComparator alone, so two interests with equal timeouts count as one and
     * the second is not added.
     */
    private SortedSet pending;
    /**
     * A list, not a set: adding the same reason twice needs two removals before the block lifts.
     */
    private List blocks;



    public BlockingFocusRouter(FocusHandler next) {
        this.next = next;
        pending = new TreeSet(new InterestComparator());
        blocks = new ArrayList();
    }



    public void addInterest(FocusInterest interest) {
        if (isBlocked()) {
            pending.add(interest);
        } else {
            next.addInterest(interest);
        }
    }



    public void removeInterest(SessionId sessionId) {
        for (Iterator it = pending.iterator(); it.hasNext();) {
            FocusInterest interest = (FocusInterest) it.next();
            if (interest.matches(sessionId)) {
                // Removing through the set rather than the iterator works here only because the
                // loop breaks right after.
                pending.remove(interest);
                break;
            }
        }
        // Forwarded whether or not a pending match was found, since the interest may already have
        // reached the wrapped handler before the block.
        next.removeInterest(sessionId);
    }



    public void onFocusLost(TableContext table) {
        next.onFocusLost(table);
    }



    public void onFocusGained(TableContext table) {
        next.onFocusGained(table);
    }



    public void requestComponentFocus(JComponent c) {
        if (!isBlocked()) {
            next.requestComponentFocus(c);
        }
    }



    public void addBlock(BlockReason reason) {
        blocks.add(reason);
    }



    public void removeBlock(BlockReason reason) {
        blocks.remove(reason);
        if (blocks.isEmpty()) {
            // Parked interests are flushed in timeout order, earliest first, then the set is
            // emptied.
            for (Iterator it = pending.iterator(); it.hasNext();) {
                next.addInterest((FocusInterest) it.next());
            }
            pending.clear();
        }
    }



    public boolean isBlocked() {
        return !blocks.isEmpty();
    }
}
