/*
 * Asks for a specific seat by writing the fixed two-byte code and the seat number as one byte;
 * read takes that byte back.
 */
package poker.request;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ReserveSeatRequest extends ContextMessage {

    public Byte seatNo;

    public void setSeatNo(Byte seatNo) {
        this.seatNo = seatNo;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1078);
        out.writeByte(seatNo.byteValue());
    }

    @Override
    public void read(DataInput in) throws IOException {
        // readByte returns a signed byte that is autoboxed into Byte here; seatNo must be non-null
        // before write unboxes it.
        seatNo = in.readByte();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ReserveSeatRequest:\n");
        sb.append("\tseatNo = "); sb.append(this.seatNo); sb.append("\n");
        return sb.toString();
    }
    
}
