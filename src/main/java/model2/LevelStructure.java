/*
 * Combines a list of Level records with one LevelUpRule, writing the list through ListCodec and
 * then the rule's own bytes. read restores them in that order, so the list's encoding must end
 * exactly where the LevelUpRule begins.
 */
package model2;

import app.protocol.io.ListCodec;
import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class LevelStructure implements BinaryRecord {
    
    public LevelStructure() {
    
        
    } // LevelStructure()
         

    public LevelStructure(DataInput os) throws IOException {
    
        if (os != null) {
            this.read(os);
        }
    } // LevelStructure(DataInput)
         

    /**
     * Returns the field's own list, so changes made through it change what write emits later.
     */
    public java.util.List getLevels() {
        return this.levels;
    } // getLevels()

    public model2.LevelUpRule getLevelUpRule() {
        return this.levelUpRule;
    } // getLevelUpRule()

    @Override
    public void write(DataOutput d) throws IOException {
        
        ListCodec.writeSerializables(this.levels, d);
        
        // levelUpRule has no presence flag, so it must be non-null, or NullPointerException is
        // thrown after the list is already written.
        this.levelUpRule.write(d);
    } // write(DataOutput)
         

    @Override
    public void read(DataInput d) throws IOException {
        
        this.levels = ListCodec.readSerializables(model2.Level.class, d);
        
        this.levelUpRule = new model2.LevelUpRule(d);
    } // read(DataInput)
         

    @Override
    public String toString() {
        
        StringBuffer sb = new StringBuffer();
        sb.append("T_LevelStructure:\n");
        
        sb.append("\tlevels = ");
        sb.append(this.levels);
        sb.append("\n");
        
        sb.append("\tlevelUpRule = ");
        sb.append(this.levelUpRule);
        sb.append("\n");
        
        return sb.toString();
    } // toString()
         

    public java.util.List levels;
    public model2.LevelUpRule levelUpRule;
}
