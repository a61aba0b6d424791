/*
 * An empty request: only the fixed two-byte code is written, and read reads nothing, so the stream
 * stays where the caller left it.
 */
package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IAmBackRequest extends ContextMessage {

    public IAmBackRequest() {
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1050);
    }

    @Override
    public void read(DataInput in) {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("IAmBackRequest:\n");
        return sb.toString();
    }
    
}
