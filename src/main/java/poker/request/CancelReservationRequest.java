/*
 * A request with no payload: write sends only its fixed two-byte code, and read consumes nothing,
 * so the stream stays on whatever follows.
 */
package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CancelReservationRequest extends ContextMessage {

    public CancelReservationRequest() {
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1089);
    }

    @Override
    public void read(DataInput in) {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("CancelReservationRequest:\n");
        return sb.toString();
    }
    
}
