/*
 * Encodes outgoing pool events. Each visit method writes that event's fixed three-bit id, hands
 * the body to its encode2 writer, then aligns the stream so the next record starts on a boundary.
 * Three bits hold ids 0 to 7, and 0 to 6 are in use, so one id is left for another event type.
 */
package app.encode;

import app.encode2.BoolWriter;
import app.encode2.CountWriter;
import app.encode2.EmptyWriter;
import app.encode2.LongWriter;
import app.encode2.NameWriter;
import app.encode2.NestedWriter;
import app.encode2.WrapperWriter;
import app.wire.ValueWriter;
import app.wrap.ClientMessageVisitor;
import poker.model.AmountEvent;
import poker.model.BalanceEvent;
import poker.model.CancelEvent;
import poker.model.HeartbeatEvent;
import poker.model.PlayerLeftEvent;
import poker.model.SessionEndedEvent;
import poker.model.SessionEvent;

/**
 * Frames each pool event as a three-bit record id, its body, then padding to the next boundary.
 * The ids follow the order of ClientMessageVisitor: HeartbeatEvent 0 to AmountEvent 6.
 */
public class RecordWriterVisitor implements ClientMessageVisitor {
    private final ValueWriter out;

    public RecordWriterVisitor(ValueWriter out) {
        this.out = out;
    }

    public void visit(HeartbeatEvent message) {
        // The id goes out before the body so the reading side can choose how to decode what
        // follows. The trailing align pads even an empty body such as the heartbeat's.
        out.writeAlignedBits(0, 3);
        EmptyWriter.write(message, out);
        out.align();
    }

    public void visit(BalanceEvent message) {
        out.writeAlignedBits(1, 3);
        WrapperWriter.write(message, out);
        out.align();
    }

    public void visit(SessionEvent message) {
        out.writeAlignedBits(2, 3);
        LongWriter.write(message, out);
        out.align();
    }

    public void visit(PlayerLeftEvent message) {
        out.writeAlignedBits(3, 3);
        BoolWriter.write(message, out);
        out.align();
    }

    public void visit(SessionEndedEvent message) {
        out.writeAlignedBits(4, 3);
        CountWriter.write(message, out);
        out.align();
    }

    public void visit(CancelEvent message) {
        out.writeAlignedBits(5, 3);
        NameWriter.write(message, out);
        out.align();
    }

    public void visit(AmountEvent message) {
        // Id 6 is the largest in use; 7 is the last value three bits can hold.
        out.writeAlignedBits(6, 3);
        NestedWriter.write(message, out);
        out.align();
    }
}
