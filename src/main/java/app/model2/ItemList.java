/*
 * Record wrapping the FoldType list that ItemListReader builds. The list reference is stored and
 * returned as given, so later changes to it show through, and accept dispatches to the ItemList
 * overload of the visitor.
 */
package app.model2;

import app.visit.Record;
import app.visit.RecordVisitor;

import java.util.List;

public final class ItemList implements Record {
    private final List items;

    public ItemList(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public void accept(RecordVisitor records) {
        records.visit(this);
    }
}
