/*
 * Holds a nested ChipStackTopUpConfiguration plus two long values and encodes them in a fixed
 * sequence: the configuration's own 24 bytes first, then two 8-byte longs. read must consume
 * exactly what write produced, in the same order, because TournamentStaticState embeds this record
 * in its stream with no length prefix.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class AddonSettings implements BinaryRecord {
    
    public AddonSettings() {
    
        
    } // AddonSettings()
         

    /**
     * A null input leaves every field null; otherwise all three fields are filled from the stream
     * during construction.
     */
    public AddonSettings(DataInput os) throws IOException {
    
        if (os != null) {
            this.read(os);
        }
    } // AddonSettings(DataInput)
         

    @Override
    public void write(DataOutput d) throws IOException {
        
        // All three fields must be set before writing: a null configuration or Long throws
        // NullPointerException here, possibly after earlier bytes were already written.
        this.chipStackTopUpConfiguration.write(d);
        
        d.writeLong(this.addonTimePeriod.longValue());
        
        d.writeLong(this.addonStartTime.longValue());
    } // write(DataOutput)
         

    @Override
    public void read(DataInput d) throws IOException {
        
        this.chipStackTopUpConfiguration = new model2.ChipStackTopUpConfiguration(d);
        
        this.addonTimePeriod = d.readLong();
        
        this.addonStartTime = d.readLong();
    } // read(DataInput)
         

    @Override
    public String toString() {
        
        StringBuffer sb = new StringBuffer();
        sb.append("T_AddonSettings:\n");
        
        sb.append("\tchipStackTopUpConfiguration = ");
        sb.append(this.chipStackTopUpConfiguration);
        sb.append("\n");
        
        sb.append("\taddonTimePeriod = ");
        sb.append(this.addonTimePeriod);
        sb.append("\n");
        
        sb.append("\taddonStartTime = ");
        sb.append(this.addonStartTime);
        sb.append("\n");
        
        return sb.toString();
    } // toString()
         

    public model2.ChipStackTopUpConfiguration chipStackTopUpConfiguration;
    public Long addonTimePeriod;
    public Long addonStartTime;
}
