/*
 * Carries a player's ante choice: write emits a fixed two-byte code and then both flags, one byte
 * each, while read restores the flags in the same order and does not read that code, so the stream
 * must already sit past it.
 */
package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AnteRequest extends ContextMessage {

    /**
     * Both flags must be non-null before write, which unboxes them; read always sets them to TRUE
     * or FALSE, never null.
     */
    public Boolean payAnte;
    public Boolean autoPayAnte;

    public void setPayAnte(Boolean payAnte) {
        this.payAnte = payAnte;
    }

    public void setAutoPayAnte(Boolean autoPayAnte) {
        this.autoPayAnte = autoPayAnte;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1072);
        out.writeBoolean(payAnte.booleanValue());
        out.writeBoolean(autoPayAnte.booleanValue());
    }

    @Override
    public void read(DataInput in) throws IOException {
        payAnte = in.readBoolean()?Boolean.TRUE:Boolean.FALSE;
        autoPayAnte = in.readBoolean()?Boolean.TRUE:Boolean.FALSE;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AnteRequest:\n");
        sb.append("\tpayAnte = "); sb.append(this.payAnte); sb.append("\n");
        sb.append("\tautoPayAnte = "); sb.append(this.autoPayAnte); sb.append("\n");
        return sb.toString();
    }
    
}
