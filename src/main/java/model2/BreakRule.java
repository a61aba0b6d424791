/*
 * Carries a break-rule type code and three optional longs, each long preceded by a presence byte.
 * write emits presence byte 1 for every long and so needs every field non-null, while read decodes
 * a long only when its flag is 1, so input with a 0 flag yields a null field.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class BreakRule implements BinaryRecord {
    
    public BreakRule() {
    
        
    } // BreakRule()
         

    public BreakRule(DataInput os) throws IOException {
    
        if (os != null) {
            this.read(os);
        }
    } // BreakRule(DataInput)
         

    public model2.BreakRuleType getType() {
        return this.type;
    } // getType()

    public Long getPlayLength() {
        return this.playLength;
    } // getPlayLength()

    public Long getInterval() {
        return this.interval;
    } // getInterval()

    public Long getStartTime() {
        return this.startTime;
    } // getStartTime()

    @Override
    public void write(DataOutput d) throws IOException {
        
        // Only the low 8 bits of the type code are written, and read rebuilds BreakRuleType from
        // the signed byte.
        d.writeByte(this.type.getValue());
        
        d.writeByte(1);
        d.writeLong(this.playLength.longValue());
        
        d.writeByte(1);
        d.writeLong(this.interval.longValue());
        
        d.writeByte(1);
        d.writeLong(this.startTime.longValue());
    } // write(DataOutput)
         

    @Override
    public void read(DataInput d) throws IOException {
        
        this.type = new model2.BreakRuleType(d.readByte());
        
        // A flag other than 1 means no long follows: with flag 0 here, playLength stays null and
        // the very next byte is taken as interval's flag, so a minimal record is 1 + 1 + 1 + 1 = 4
        // bytes.
        if (d.readByte() == 1) {
            this.playLength = d.readLong();
        }
        
        if (d.readByte() == 1) {
            this.interval = d.readLong();
        }
        
        if (d.readByte() == 1) {
            this.startTime = d.readLong();
        }
    } // read(DataInput)
         

    @Override
    public String toString() {
        
        StringBuffer sb = new StringBuffer();
        sb.append("T_BreakRule:\n");
        
        sb.append("\ttype = ");
        sb.append(this.type);
        sb.append("\n");
        
        sb.append("\tplayLength = ");
        sb.append(this.playLength);
        sb.append("\n");
        
        sb.append("\tinterval = ");
        sb.append(this.interval);
        sb.append("\n");
        
        sb.append("\tstartTime = ");
        sb.append(this.startTime);
        sb.append("\n");
        
        return sb.toString();
    } // toString()
         

    public model2.BreakRuleType type;
    public Long playLength;
    public Long interval;
    public Long startTime;
}
