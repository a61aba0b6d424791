/*
 * Keeps registered disposables in a copy-on-write set, so each distinct object is held once, and
 * disposes all of them on closeAll before emptying the set.
 */
package app.session2;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DefaultDisposableRegistry implements DisposableRegistry {
    private final Set registrations = new CopyOnWriteArraySet();

    public void register(Disposable disposable) {
        this.registrations.add(disposable);
    }

    public void closeAll() {
        for (Iterator iterator = this.registrations.iterator(); iterator.hasNext(); ) {
            Disposable disposable = (Disposable) iterator.next();
            // If a dispose call throws, the loop stops and the set is not cleared.
            disposable.dispose();
        }
        this.registrations.clear();
    }
}
