/*
 * Holds three long amounts, a fee, a prize-pool addition and a chip-stack addition, settable
 * through public setters, and encodes them as 24 bytes: three consecutive 8-byte longs in fee,
 * prize-pool, chip-stack order. AddonSettings embeds this record at the start of its own encoding,
 * so the byte count and order here fix where its following fields begin.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ChipStackTopUpConfiguration implements BinaryRecord {
    
    public ChipStackTopUpConfiguration() {
    
        
    } // ChipStackTopUpConfiguration()
         

    /**
     * Passing a stream decodes all three amounts immediately; passing null gives an empty instance
     * that the setters can fill before write.
     */
    public ChipStackTopUpConfiguration(DataInput os) throws IOException {
    
        if (os != null) {
            this.read(os);
        }
    } // ChipStackTopUpConfiguration(DataInput)
         

    public void setFee(Long fee) {
    
        this.fee = fee;
    } // setFee(Long)
         

    public void setAmountAddedToPrizePool(Long amountAddedToPrizePool) {
    
        this.amountAddedToPrizePool = amountAddedToPrizePool;
    } // setAmountAddedToPrizePool(Long)
         

    public void setAmountAddedToChipStack(Long amountAddedToChipStack) {
    
        this.amountAddedToChipStack = amountAddedToChipStack;
    } // setAmountAddedToChipStack(Long)
         

    @Override
    public void write(DataOutput d) throws IOException {
        
        // There are no presence flags: each amount must be non-null, or unboxing throws
        // NullPointerException partway through the 24 bytes.
        d.writeLong(this.fee.longValue());
        
        d.writeLong(this.amountAddedToPrizePool.longValue());
        
        d.writeLong(this.amountAddedToChipStack.longValue());
    } // write(DataOutput)
         

    @Override
    public void read(DataInput d) throws IOException {
        
        this.fee = d.readLong();
        
        this.amountAddedToPrizePool = d.readLong();
        
        this.amountAddedToChipStack = d.readLong();
    } // read(DataInput)
         

    @Override
    public String toString() {
        
        StringBuffer sb = new StringBuffer();
        sb.append("T_ChipStackTopUpConfiguration:\n");
        
        sb.append("\tfee = ");
        sb.append(this.fee);
        sb.append("\n");
        
        sb.append("\tamountAddedToPrizePool = ");
        sb.append(this.amountAddedToPrizePool);
        sb.append("\n");
        
        sb.append("\tamountAddedToChipStack = ");
        sb.append(this.amountAddedToChipStack);
        sb.append("\n");
        
        return sb.toString();
    } // toString()
         

    public Long fee;
    public Long amountAddedToPrizePool;
    public Long amountAddedToChipStack;
}
