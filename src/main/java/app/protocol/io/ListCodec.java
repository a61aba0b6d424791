/*
 * Writes and reads lists as a signed 16-bit count followed by that many elements, for strings,
 * shorts, ints and BinaryRecord objects. Each read method mirrors one write method, so a list must
 * be read back with the kind it was written with.
 */
package app.protocol.io;

import protocol.BinaryRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListCodec {

    /**
     * Each string is written with writeUTF, a two-byte length plus modified UTF-8, so a single
     * string may encode to at most 65535 bytes or UTFDataFormatException is thrown.
     */
    public static void writeStrings(List strings, DataOutput output) throws IOException {
        // The size is written as a signed short, so only lists of up to 32767 entries read back
        // with the same count.
        output.writeShort(strings.size());
        for (String s : (List<String>) strings) {
            output.writeUTF(s);
        }
    }

    public static void writeShorts(List shorts, DataOutput output) throws IOException {
        output.writeShort(shorts.size());
        for (Short s : (List<Short>) shorts) {
            output.writeShort(s);
        }
    }

    public static void writeIntegers(List integers, DataOutput output) throws IOException {
        output.writeShort(integers.size());
        for (Integer i : (List<Integer>) integers) {
            output.writeInt(i);
        }
    }

    public static void writeSerializables(List serializables, DataOutput output) throws IOException {
        output.writeShort(serializables.size());
        for (BinaryRecord i : (List<BinaryRecord>) serializables) {
            i.write(output);
        }
    }

    public static List readStrings(DataInput input) throws IOException {
        List strings = new ArrayList();
        int count = input.readShort();
        for (int i = 0; i < count; i++) {
            strings.add(input.readUTF());
        }
        return strings;
    }

    public static List readShorts(DataInput input) throws IOException {
        List shorts = new ArrayList();
        int count = input.readShort();
        for (int i = 0; i < count; i++) {
            shorts.add(input.readShort());
        }
        return shorts;
    }

    public static List readIntegers(DataInput input) throws IOException {
        List integers = new ArrayList();
        int count = input.readShort();
        for (int i = 0; i < count; i++) {
            integers.add(input.readInt());
        }
        return integers;
    }

    /**
     * klass.newInstance needs an accessible no-argument constructor on a BinaryRecord type. Any
     * failure, including an IOException from read, is rethrown as an unchecked RuntimeException.
     */
    public static List readSerializables(Class klass, DataInput input) throws IOException {
        List serializables = new ArrayList();
        int count = input.readShort();
        for (int i = 0; i < count; i++) {
            try {
                BinaryRecord object = (BinaryRecord) klass.newInstance();
                object.read(input);
                serializables.add(object);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return serializables;
    }
}
