/*
 * A request with no payload: write sends only the fixed two-byte code and read takes no bytes, so
 * no seat number travels with it.
 */
package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ReserveAnySeatRequest extends ContextMessage {

    public ReserveAnySeatRequest() {
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1124);
    }

    @Override
    public void read(DataInput in) {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ReserveAnySeatRequest:\n");
        return sb.toString();
    }
    
}
