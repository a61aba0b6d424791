/*
 * Writes an Amount as one signed long holding its value, with no id or length before it.
 */
package app.encode2;

import poker.model.Amount;

public final class AmountWriter {
    public static void write(Amount records, app.wire.ValueWriter out) {
        out.writeSignedLong(records.getValue());
    }
}
