/*
 * Wraps a single integer id that travels as a four-byte int; the stream constructor reads it at
 * once, and a null stream leaves id null.
 */
package app.net.types;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TicketType implements BinaryRecord {
    public Integer id;

    public TicketType() {
    }

    public TicketType(DataInput input) throws IOException {
        if(input != null)
            read(input);
    }

    public Integer getId() {
        return id;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        // id must be non-null, because unboxing a null id throws NullPointerException.
        output.writeInt(id.intValue());
    }

    @Override
    public void read(DataInput input) throws IOException {
        id = input.readInt();
    }

    @Override
    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("T_TicketType:\n");
        s.append("\tid = ");
        s.append(id);
        s.append("\n");
        return s.toString();
    }
}
