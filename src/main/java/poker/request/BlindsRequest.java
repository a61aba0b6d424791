/*
 * Carries the player's blind payment choice: write puts the fixed two-byte code and then payBlinds
 * and autoPayBlinds as one byte each, and read restores them in that order, starting after the
 * code.
 */
package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BlindsRequest extends ContextMessage {

    public Boolean payBlinds;
    public Boolean autoPayBlinds;

    public void setPayBlinds(Boolean payBlinds) {
        this.payBlinds = payBlinds;
    }

    public void setAutoPayBlinds(Boolean autoPayBlinds) {
        this.autoPayBlinds = autoPayBlinds;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1045);
        // Unboxing means both fields must be set before write; swapping these two lines would swap
        // the flags for any reader.
        out.writeBoolean(payBlinds.booleanValue());
        out.writeBoolean(autoPayBlinds.booleanValue());
    }

    @Override
    public void read(DataInput in) throws IOException {
        payBlinds = in.readBoolean()?Boolean.TRUE:Boolean.FALSE;
        autoPayBlinds = in.readBoolean()?Boolean.TRUE:Boolean.FALSE;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BlindsRequest:\n");
        sb.append("\tpayBlinds = "); sb.append(this.payBlinds); sb.append("\n");
        sb.append("\tautoPayBlinds = "); sb.append(this.autoPayBlinds); sb.append("\n");
        return sb.toString();
    }
    
}
