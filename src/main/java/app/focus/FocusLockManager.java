/*
 * Holds focus on locked components by giving each one an InputVerifier bound to its LockKind. When
 * a lock is removed, focus goes to the remaining lock whose kind has the highest ordinal.
 */
package app.focus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

public class FocusLockManager {


    private HashMap locks;



    public FocusLockManager() {
        locks = new HashMap();
    }

    public boolean lock(LockKind kind, JComponent component) {
        LockVerifier verifier = new LockVerifier(this, kind);
       // Locking the same component again replaces its kind, since the map is keyed by component.
       locks.put(component, kind);
       component.setInputVerifier(verifier);
       return component.requestFocusInWindow();
    }


    public void unlock(JComponent component) {
         component.setInputVerifier(null);
         locks.remove(component);
         Map.Entry entry = highestPriorityEntry();
        if (entry != null) {
            ((JComponent) entry.getKey()).requestFocusInWindow();
        }
    }


    final Map.Entry highestPriorityEntry() {
        Set set = locks.entrySet();
        Map.Entry best = null;
        for (Iterator it = set.iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            // Strict comparison: among equal kinds the first entry the HashMap iterates wins, and
            // that order is unspecified.
            if (best == null || ((LockKind) entry.getValue()).ordinal() > ((LockKind) best.getValue()).ordinal()) {
                best = entry;
            }
        }
        return best;
    }

}
