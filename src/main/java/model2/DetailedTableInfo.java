/*
 * Describes a table by its largest stack, smallest stack and occupied seat count, encoded as 20
 * fixed bytes: two 8-byte longs then a 4-byte int. Fields are public and also exposed through
 * getters, and read and write walk them in the same order.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class DetailedTableInfo implements BinaryRecord {
    
    public DetailedTableInfo() {
    
        
    } // DetailedTableInfo()
         

    /**
     * With a non-null stream the constructor consumes exactly 20 bytes; with null it leaves all
     * three fields null.
     */
    public DetailedTableInfo(DataInput os) throws IOException {
    
        if (os != null) {
            this.read(os);
        }
    } // DetailedTableInfo(DataInput)
         

    public Long getLargestStack() {
        return this.largestStack;
    } // getLargestStack()

    public Long getSmallestStack() {
        return this.smallestStack;
    } // getSmallestStack()

    public Integer getOccupiedSeats() {
        return this.occupiedSeats;
    } // getOccupiedSeats()

    @Override
    public void write(DataOutput d) throws IOException {
        
        // Every field is required; a null Long or Integer throws NullPointerException on unboxing,
        // leaving a partial record in the output.
        d.writeLong(this.largestStack.longValue());
        
        d.writeLong(this.smallestStack.longValue());
        
        d.writeInt(this.occupiedSeats.intValue());
    } // write(DataOutput)
         

    @Override
    public void read(DataInput d) throws IOException {
        
        this.largestStack = d.readLong();
        
        this.smallestStack = d.readLong();
        
        // readInt needs four more bytes, so a stream that ends early throws EOFException.
        this.occupiedSeats = d.readInt();
    } // read(DataInput)
         

    @Override
    public String toString() {
        
        StringBuffer sb = new StringBuffer();
        sb.append("T_DetailedTableInfo:\n");
        
        sb.append("\tlargestStack = ");
        sb.append(this.largestStack);
        sb.append("\n");
        
        sb.append("\tsmallestStack = ");
        sb.append(this.smallestStack);
        sb.append("\n");
        
        sb.append("\toccupiedSeats = ");
        sb.append(this.occupiedSeats);
        sb.append("\n");
        
        return sb.toString();
    } // toString()
         

    public Long largestStack;
    public Long smallestStack;
    public Integer occupiedSeats;
}
