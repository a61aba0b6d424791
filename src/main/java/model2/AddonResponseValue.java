/*
 * Wraps one int code that write sends as a single byte and read restores from one byte, so only
 * codes from -128 to 127 come back unchanged.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AddonResponseValue implements BinaryRecord {
    
    private int value;

    public AddonResponseValue() {
        value = 0;
    }

    public AddonResponseValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeByte((byte)value);
    }

    @Override
    public void read(DataInput input) throws IOException {
        // readByte sign-extends, so a code of 200 written as byte 0xC8 reads back as -56.
        value = input.readByte();
    }

    @Override
    public String toString() {
        return "T_AddonResponseValue[" + value + "]";
    }
}
