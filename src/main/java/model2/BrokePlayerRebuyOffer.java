/*
 * Holds a single long, the remaining answer time, and encodes it as exactly eight big-endian bytes
 * with no presence flag.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class BrokePlayerRebuyOffer implements BinaryRecord {
    
    public BrokePlayerRebuyOffer() {
    
        
    } // BrokePlayerRebuyOffer()
         

    /**
     * A null input yields an instance whose field stays null until read is called or the field is
     * assigned.
     */
    public BrokePlayerRebuyOffer(DataInput os) throws IOException {
    
        if (os != null) {
            this.read(os);
        }
    } // BrokePlayerRebuyOffer(DataInput)
         

    public Long getRemainingAnswerTime() {
        return this.remainingAnswerTime;
    } // getRemainingAnswerTime()

    @Override
    public void write(DataOutput d) throws IOException {
        
        // The field is mandatory on the wire: a null value throws NullPointerException on unboxing
        // instead of writing any marker byte.
        d.writeLong(this.remainingAnswerTime.longValue());
    } // write(DataOutput)
         

    @Override
    public void read(DataInput d) throws IOException {
        
        this.remainingAnswerTime = d.readLong();
    } // read(DataInput)
         

    @Override
    public String toString() {
        
        StringBuffer sb = new StringBuffer();
        sb.append("T_BrokePlayerRebuyOffer:\n");
        
        sb.append("\tremainingAnswerTime = ");
        sb.append(this.remainingAnswerTime);
        sb.append("\n");
        
        return sb.toString();
    } // toString()
         

    public Long remainingAnswerTime;
}
