/*
 * Carries no data, so write sends just the fixed two-byte code and read leaves the stream
 * untouched; the message itself is the whole acknowledgement.
 */
package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class HurryUpAcknowledgementRequest extends ContextMessage {

    public HurryUpAcknowledgementRequest() {
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1122);
    }

    @Override
    public void read(DataInput in) {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("HurryUpAcknowledgementRequest:\n");
        return sb.toString();
    }
    
}
