package app.table.requests;

import app.job.SessionId;
import app.model2.EmptyModel;
import app.model2.FoldType;
import app.model2.KindRecord;
import app.send.ModelSender;
import app.visit.ItemVisitor;
import app.wire.ByteValueWriter;
import app.wrap.Wrapper;
import elvania.CardsIndication;
import messaging.MessageBus;

import java.io.ByteArrayOutputStream;

/**
 * Sends a table's fold and new-round requests to its session on the bus: a fold request carries
 * its fold type, a new round is the empty model, each wrapped as a strobe table record. The
 * session's strobe game container passes the bytes on to the game container as they are.
 */
public class TableActionSender implements TableActions {

    private final MessageBus bus;

    public TableActionSender(MessageBus bus) {
        this.bus = bus;
    }

    public void sendFastFold(SessionId table) {
        send(table, new KindRecord(FoldType.FastFold));
    }

    public void sendDorvaVik(SessionId table) {
        send(table, new KindRecord(FoldType.DorvaVik));
    }

    public void sendNewRound(SessionId table) {
        send(table, new EmptyModel());
    }

    private void send(SessionId table, ItemVisitor request) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        request.visit(new ModelSender(new ByteValueWriter(bytes)));
        bus.send(table, new CardsIndication(Wrapper.TABLE_STROBE_WRAPPER.transform(bytes.toByteArray())));
    }
}
