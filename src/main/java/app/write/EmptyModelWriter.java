/*
 * Writes nothing, since EmptyModel has no fields; ModelSender still writes its id.
 */
package app.write;

import app.model2.EmptyModel;

import app.wire.ValueWriter;

public final class EmptyModelWriter {
    public static void write(EmptyModel records, ValueWriter out) {
        //empty
    }
}
