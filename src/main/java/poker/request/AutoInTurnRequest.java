/*
 * Sends an optional auto-in-turn choice: after the fixed two-byte code, write puts a presence
 * byte, 1 or 0, and then the option's byte only when an option is set.
 */
package poker.request;

import messaging.ContextMessage;

import poker.messages2.AutoInTurnOption;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AutoInTurnRequest extends ContextMessage {

    public AutoInTurnOption option;

    public void setOption(AutoInTurnOption option) {
        this.option = option;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1006);
        out.writeByte(option!=null?1:0);
        if (option!=null) {
            out.writeByte(option.getOption());
        }
    }

    @Override
    public void read(DataInput in) throws IOException {
        // Only a presence byte of exactly 1 leads to reading the option byte; any other value
        // leaves option as it was, for example null on a fresh instance.
        int nullable = in.readByte();
        if (nullable==1) {
            int optionValue = in.readByte();
            option = new AutoInTurnOption((byte) optionValue);
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AutoInTurnRequest:\n");
        sb.append("\toption = "); sb.append(this.option); sb.append("\n");
        return sb.toString();
    }
    
}
