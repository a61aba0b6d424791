/*
 * Asks to sit back in, with one flag for whether to wait for the big blind, written as a single
 * byte after the fixed two-byte code.
 */
package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SitInRequest extends ContextMessage {

    public Boolean waitForBigBlind;

    public void setWaitForBigBlind(Boolean waitForBigBlind) {
        this.waitForBigBlind = waitForBigBlind;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1000);
        // waitForBigBlind must be non-null before write unboxes it; read always gives it TRUE or
        // FALSE.
        out.writeBoolean(waitForBigBlind.booleanValue());
    }

    @Override
    public void read(DataInput in) throws IOException {
        waitForBigBlind = in.readBoolean()?Boolean.TRUE:Boolean.FALSE;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SitInRequest:\n");
        sb.append("\twaitForBigBlind = "); sb.append(this.waitForBigBlind); sb.append("\n");
        return sb.toString();
    }
    
}
