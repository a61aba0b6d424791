/*
 * Adds a replaceable item collection and a dirty flag to ClientInfo's state; clearState resets
 * both.
 */
package app.game2;

import app.bugreport.ReportManager;
import app.table.ClientInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

/**
 * A hand context holding a collection of items and a dirty flag.
 */
public class FoldState
        extends ClientInfo {

    private Collection items = new LinkedList();
    private boolean dirty;

    public FoldState(ReportManager reportManager) {
        super(reportManager);
    }

    @Override
    public void clearState() {
        super.clearState();

        // A new list replaces the old one, so views returned earlier by getItems keep the old
        // contents.
        items = new LinkedList();
        dirty = false;
    }

    /**
     * Clears first and then copies, so passing this object's own getItems() view leaves it empty.
     */
    public void replaceItems(Collection collection) {
        items.clear();
        items.addAll(collection);
    }

    public Collection getItems() {
        return Collections.unmodifiableCollection(items);
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
