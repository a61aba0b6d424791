/*
 * Sends the player's bring-in decision as the fixed two-byte code plus one byte taken from the
 * BringInType value; read rebuilds a BringInType from that byte.
 */
package poker.request;

import messaging.ContextMessage;

import poker.messages2.BringInType;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ForcedBringInRequest extends ContextMessage {

    public BringInType decision;

    public void setDecision(BringInType decision) {
        this.decision = decision;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1069);
        // decision must be non-null before write; readByte sign-extends the byte and the later
        // cast narrows it back, so the value passes unchanged.
        out.writeByte(decision.getValue());
    }

    @Override
    public void read(DataInput in) throws IOException {
        int decisionValue = in.readByte();
        decision = new BringInType((byte) decisionValue);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ForcedBringInRequest:\n");
        sb.append("\tdecision = "); sb.append(this.decision); sb.append("\n");
        return sb.toString();
    }
    
}
