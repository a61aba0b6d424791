/*
 * Stores an optional ante and a required small bet; write emits presence byte 1, the ante and the
 * small bet, 17 bytes in all, and read mirrors that layout. Level has only the implicit
 * no-argument constructor, and LevelStructure passes Level.class to ListCodec when decoding its
 * list.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class Level implements BinaryRecord {
    
    public Long getAnte() {
        return this.ante;
    } // getAnte()

    public Long getSmallBet() {
        return this.smallBet;
    } // getSmallBet()

    @Override
    public void write(DataOutput d) throws IOException {
        
        d.writeByte(1);
        d.writeLong(this.ante.longValue());
        
        d.writeLong(this.smallBet.longValue());
    } // write(DataOutput)
         

    @Override
    public void read(DataInput d) throws IOException {
        
        // A flag other than 1 leaves ante as it was, null on a fresh instance, and the next eight
        // bytes are taken as the small bet.
        if (d.readByte() == 1) {
            this.ante = d.readLong();
        }
        
        this.smallBet = d.readLong();
    } // read(DataInput)
         

    @Override
    public String toString() {
        
        StringBuffer sb = new StringBuffer();
        sb.append("T_Level:\n");
        
        sb.append("\tante = ");
        sb.append(this.ante);
        sb.append("\n");
        
        sb.append("\tsmallBet = ");
        sb.append(this.smallBet);
        sb.append("\n");
        
        return sb.toString();
    } // toString()
         

    public Long ante;
    public Long smallBet;
}
