/*
 * Asks to reserve an amount of chips: write emits the fixed two-byte code and hands the amount to
 * Credits.write, while read builds a new Credits straight from the stream.
 */
package poker.request;

import messaging.ContextMessage;

import poker.messages2.Credits;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ReserveChipsRequest extends ContextMessage {

    public Credits amount;

    public void setAmount(Credits amount) {
        this.amount = amount;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1065);
        // amount must be non-null here, since no presence byte precedes it.
        amount.write(out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        amount = new Credits(in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ReserveChipsRequest:\n");
        sb.append("\tamount = "); sb.append(this.amount); sb.append("\n");
        return sb.toString();
    }
    
}
