/*
 * Writes an AmountEvent as its player id string followed by its amount as a signed long through
 * AmountWriter; a reader must take them in that order.
 */
package app.encode2;

import poker.model.AmountEvent;

public final class NestedWriter {
    public static void write(AmountEvent records, app.wire.ValueWriter out) {
        out.writeString(records.getPlayerId());
        AmountWriter.write(records.getAmount(), out);
    }
}
