/*
 * Sends the stack and starting state for sitting down: after the fixed two-byte code comes the
 * Credits amount in its own encoding, then one byte for the state, and read takes them in that
 * order.
 */
package poker.request;

import messaging.ContextMessage;

import poker.messages2.Credits;
import poker.messages2.InitialSittingState;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SitDownRequest extends ContextMessage {

    public Credits initialStack;
    public InitialSittingState initialState;

    public void setInitialStack(Credits initialStack) {
        this.initialStack = initialStack;
    }

    public void setInitialState(InitialSittingState initialState) {
        this.initialState = initialState;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1084);
        // Neither field has a presence byte, so both must be set before write; Credits must come
        // first because read starts with new Credits(in).
        initialStack.write(out);
        out.writeByte(initialState.getValue());
    }

    @Override
    public void read(DataInput in) throws IOException {
        initialStack = new Credits(in);
        int initialStateValue = in.readByte();
        initialState = new InitialSittingState((byte) initialStateValue);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SitDownRequest:\n");
        sb.append("\tinitialStack = "); sb.append(this.initialStack); sb.append("\n");
        sb.append("\tinitialState = "); sb.append(this.initialState); sb.append("\n");
        return sb.toString();
    }
    
}
