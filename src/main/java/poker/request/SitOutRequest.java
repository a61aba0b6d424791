package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SitOutRequest extends ContextMessage {

    public SitOutRequest() {
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1002);
    }

    @Override
    public void read(DataInput in) {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("SitOutRequest:\n");
        return sb.toString();
    }
    
}
