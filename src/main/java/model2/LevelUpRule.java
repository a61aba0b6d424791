/*
 * Pairs a level-up type code with an optional length (long) and optional hand count (int), each
 * value preceded by a presence byte. write sends flag 1 for both and needs both set, while read
 * decodes a value only when its flag is 1.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class LevelUpRule implements BinaryRecord {
    
    public LevelUpRule() {
    
        
    } // LevelUpRule()
         

    public LevelUpRule(DataInput os) throws IOException {
    
        if (os != null) {
            this.read(os);
        }
    } // LevelUpRule(DataInput)
         

    public model2.LevelUpType getType() {
        return this.type;
    } // getType()

    public Long getLength() {
        return this.length;
    } // getLength()

    public Integer getHands() {
        return this.hands;
    } // getHands()

    @Override
    public void write(DataOutput d) throws IOException {
        
        // The type code goes out as its low byte; a full rule is 1 + 9 + 5 = 15 bytes.
        d.writeByte(this.type.getValue());
        
        d.writeByte(1);
        d.writeLong(this.length.longValue());
        
        d.writeByte(1);
        d.writeInt(this.hands.intValue());
    } // write(DataOutput)
         

    @Override
    public void read(DataInput d) throws IOException {
        
        this.type = new model2.LevelUpType(d.readByte());
        
        if (d.readByte() == 1) {
            this.length = d.readLong();
        }
        
        // When this flag is not 1, hands keeps its previous value and no int is consumed, so the
        // record ends one byte after the length section.
        if (d.readByte() == 1) {
            this.hands = d.readInt();
        }
    } // read(DataInput)
         

    @Override
    public String toString() {
        
        StringBuffer sb = new StringBuffer();
        sb.append("T_LevelUpRule:\n");
        
        sb.append("\ttype = ");
        sb.append(this.type);
        sb.append("\n");
        
        sb.append("\tlength = ");
        sb.append(this.length);
        sb.append("\n");
        
        sb.append("\thands = ");
        sb.append(this.hands);
        sb.append("\n");
        
        return sb.toString();
    } // toString()
         

    public model2.LevelUpType type;
    public Long length;
    public Integer hands;
}
