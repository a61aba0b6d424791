/*
 * Wraps a single int code written and read as one byte; codes outside -128 to 127 lose their upper
 * bits on write.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BreakRuleType implements BinaryRecord {
    
    private int value;

    public BreakRuleType() {
        value = 0;
    }

    public BreakRuleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        // The cast keeps the low byte only, so 300 goes out as 0x2C and reads back as 44.
        output.writeByte((byte)value);
    }

    @Override
    public void read(DataInput input) throws IOException {
        value = input.readByte();
    }

    @Override
    public String toString() {
        return "T_BreakRuleType[" + value + "]";
    }
}
