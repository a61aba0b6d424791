/*
 * Ties a player id and a rank to an optional Prize, written as int, presence byte, Prize bytes
 * when present, then int. Here the presence byte reflects whether prize is null, so a tuple
 * without a prize round-trips with prize still null.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class FinishedPlayerTuple implements BinaryRecord {
    
    public FinishedPlayerTuple() {
    
        
    } // FinishedPlayerTuple()
         

    public FinishedPlayerTuple(DataInput os) throws IOException {
    
        if (os != null) {
            this.read(os);
        }
    } // FinishedPlayerTuple(DataInput)
         

    public Integer getPlayerId() {
        return this.playerId;
    } // getPlayerId()

    public model2.Prize getPrize() {
        return this.prize;
    } // getPrize()

    public Integer getRank() {
        return this.rank;
    } // getRank()

    @Override
    public void write(DataOutput d) throws IOException {
        
        d.writeInt(this.playerId.intValue());
        
        // For a tuple without a prize the output is 4 + 1 + 4 = 9 bytes; with a prize its encoding
        // sits between this flag and the rank.
        d.writeByte(this.prize != null ? 1 : 0);
        if (this.prize != null) {
            this.prize.write(d);
        }
        
        d.writeInt(this.rank.intValue());
    } // write(DataOutput)
         

    @Override
    public void read(DataInput d) throws IOException {
        
        this.playerId = d.readInt();
        
        // Only flag 1 triggers decoding a Prize; any other byte means the rank int follows
        // directly.
        if (d.readByte() == 1) {
            this.prize = new model2.Prize(d);
        }
        
        this.rank = d.readInt();
    } // read(DataInput)
         

    @Override
    public String toString() {
        
        StringBuffer sb = new StringBuffer();
        sb.append("T_FinishedPlayerTuple:\n");
        
        sb.append("\tplayerId = ");
        sb.append(this.playerId);
        sb.append("\n");
        
        sb.append("\tprize = ");
        sb.append(this.prize);
        sb.append("\n");
        
        sb.append("\trank = ");
        sb.append(this.rank);
        sb.append("\n");
        
        return sb.toString();
    } // toString()
         

    public Integer playerId;
    public model2.Prize prize;
    public Integer rank;
}
