/*
 * Reads an unsigned count, then that many two-bit FoldType values in order, and wraps the
 * resulting list as an ItemList; a count of zero yields an empty list.
 */
package app.decode.read;

import app.model2.ItemList;

import app.wire.ValueReader;

import java.util.ArrayList;
import java.util.List;

public final class ItemListReader {
    public static ItemList read(ValueReader items) {
        int nItems = items.readUnsignedInt();
        List itemList = new ArrayList(nItems);
        for (int i = 0; i < nItems; i++) itemList.add(FoldTypeReader.read(items));
        return new ItemList(itemList);
    }
}
