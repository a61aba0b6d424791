/*
 * Lets focus leave a locked component only when a lock of strictly higher kind is registered; for
 * example, a GEOLOCATION lock yields to CLIENT_LOCK_PWD but not to another GEOLOCATION lock.
 */
package app.focus;

import java.util.Map;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

class LockVerifier extends InputVerifier {

    final FocusLockManager owner;
    LockKind lockKind;



    LockVerifier(FocusLockManager owner, LockKind kind) {
        this.owner = owner;
        this.lockKind = kind;
    }



    public boolean verify(JComponent input) {
        Map.Entry best = owner.highestPriorityEntry();
        return (best != null && ((LockKind) best.getValue()).ordinal() > lockKind.ordinal());
    }
}
