/*
 * A request without fields: write emits just the fixed two-byte code, and read consumes nothing,
 * leaving the stream on whatever comes next.
 */
package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ReserveChipsOptionsRequest extends ContextMessage {

    public ReserveChipsOptionsRequest() {
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1125);
    }

    @Override
    public void read(DataInput in) {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ReserveChipsOptionsRequest:\n");
        return sb.toString();
    }
    
}
