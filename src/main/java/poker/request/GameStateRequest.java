/*
 * A request with no fields: write emits only the fixed two-byte code and read takes nothing from
 * the stream, leaving it on the next message.
 */
package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class GameStateRequest extends ContextMessage {

    public GameStateRequest() {
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1115);
    }

    @Override
    public void read(DataInput in) {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GameStateRequest:\n");
        return sb.toString();
    }
    
}
