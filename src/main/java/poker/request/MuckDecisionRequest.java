/*
 * Sends the muck decision: the fixed two-byte code, then muck and autoMuck as one byte each, which
 * read restores in the same order after the code.
 */
package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class MuckDecisionRequest extends ContextMessage {

    public Boolean muck;
    public Boolean autoMuck;

    public void setMuck(Boolean muck) {
        this.muck = muck;
    }

    public void setAutoMuck(Boolean autoMuck) {
        this.autoMuck = autoMuck;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1057);
        // Both Booleans are unboxed, so write needs them set; read never leaves them null, since
        // each byte becomes TRUE or FALSE.
        out.writeBoolean(muck.booleanValue());
        out.writeBoolean(autoMuck.booleanValue());
    }

    @Override
    public void read(DataInput in) throws IOException {
        muck = in.readBoolean()?Boolean.TRUE:Boolean.FALSE;
        autoMuck = in.readBoolean()?Boolean.TRUE:Boolean.FALSE;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("MuckDecisionRequest:\n");
        sb.append("\tmuck = "); sb.append(this.muck); sb.append("\n");
        sb.append("\tautoMuck = "); sb.append(this.autoMuck); sb.append("\n");
        return sb.toString();
    }
    
}
