/*
 * Encodes a betting action with an optional amount: the fixed two-byte code, the action's byte,
 * then a presence byte and, when it is 1, the Credits in their own encoding; read follows that
 * order, starting after the code.
 */
package poker.request;

import messaging.ContextMessage;

import poker.messages2.BettingAction;
import poker.messages2.Credits;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BettingRequest extends ContextMessage {

    public BettingAction action;
    public Credits bet;

    public void setAction(BettingAction action) {
        this.action = action;
    }

    public void setBet(Credits bet) {
        this.bet = bet;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1004);
        // action must be non-null here, unlike bet, which may be null and then costs just a single
        // 0 byte.
        out.writeByte(action.getValue());
        out.writeByte(bet!=null?1:0);
        if (bet!=null) {
            bet.write(out);
        }
    }

    @Override
    public void read(DataInput in) throws IOException {
        int actionValue = in.readByte();
        action = new BettingAction((byte) actionValue);
        int nullable = in.readByte();
        if (nullable==1) {
            // Credits reads its own fields here, so this layout must match what Credits.write
            // produced.
            bet = new Credits(in);
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BettingRequest:\n");
        sb.append("\taction = "); sb.append(this.action); sb.append("\n");
        sb.append("\tbet = "); sb.append(this.bet); sb.append("\n");
        return sb.toString();
    }
    
}
