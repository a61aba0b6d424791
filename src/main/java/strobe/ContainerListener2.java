/*
 * A StrobeGameContainer registers this listener on its table connection. Decoded messages go to
 * the current handler unchanged. Each record type is first wrapped in its matching indication: a
 * PairRecord as AttemptFinishedIndication, an ItemList as PlayerBroadcastIndication and a
 * FlagRecord as SeatUpdateIndication.
 */
package strobe;

import messaging.Message2;
import app.model2.PairRecord;
import app.model2.ItemList;
import app.model2.FlagRecord;
import elvania.AttemptFinishedIndication;
import elvania.PlayerBroadcastIndication;
import elvania.SeatUpdateIndication;

/**
 * Bridges a table connection to the container's current handler. Records are wrapped in
 * indications tagged with the container's session id.
 */
class ContainerListener2 implements TableListener {

    final StrobeGameContainer container;

    ContainerListener2(StrobeGameContainer m) {
        this.container = m;
    }

    @Override
    public void handle(Message2 message) {
        // The handler field is read on every call, so a swap made by InitialMessageHandler applies
        // from the next message on.
        container.messageHandler.handle(message);
    }

    @Override
    public void visit(PairRecord result) {
        container.messageHandler.handle(
                new AttemptFinishedIndication(container.getSessionId(), result));
    }

    @Override
    public void visit(ItemList broadcast) {
        container.messageHandler.handle(
                new PlayerBroadcastIndication(container.getSessionId(), broadcast));
    }

    @Override
    public void visit(FlagRecord flag) {
        container.messageHandler.handle(
                new SeatUpdateIndication(container.getSessionId(), flag));
    }

}
