/*
 * An empty request: write puts out only the fixed two-byte code, and read consumes no bytes, so
 * nothing follows the code on the wire.
 */
package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IAmAwayRequest extends ContextMessage {

    public IAmAwayRequest() {
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1093);
    }

    @Override
    public void read(DataInput in) {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("IAmAwayRequest:\n");
        return sb.toString();
    }
    
}
