/*
 * Writes a BalanceEvent as nothing but its balance, a single signed long written through
 * AmountWriter.
 */
package app.encode2;

import poker.model.BalanceEvent;

public final class WrapperWriter {
    public static void write(BalanceEvent records, app.wire.ValueWriter out) {
        AmountWriter.write(records.getBalance(), out);
    }
}
