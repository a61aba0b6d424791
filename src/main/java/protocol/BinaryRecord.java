package protocol;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A record that writes itself to a DataOutput and reads itself back from a DataInput.
 * Records define either write/read or writeTo/readFrom; each pair calls the other, so callers may use either.
 */
public interface BinaryRecord {
    default void write(DataOutput out) throws IOException { writeTo(out); }

    default void read(DataInput in) throws IOException { readFrom(in); }

    default void writeTo(DataOutput out) throws IOException { write(out); }

    default void readFrom(DataInput in) throws IOException { read(in); }
}
