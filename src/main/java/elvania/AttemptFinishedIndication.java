/*
 * Message that ContainerListener2 builds from a PairRecord, tagged with the container's session
 * id. StrobeRoundListener uses that id to find the table whose listeners it refreshes.
 */
package elvania;

import app.job.SessionId;

import messaging.Message2;
import app.model2.PairRecord;

public class AttemptFinishedIndication extends Message2 {

    private final SessionId tableId;
    private final PairRecord result;

    public AttemptFinishedIndication(
            SessionId tableId, PairRecord result) {
        this.result = result;
        this.tableId = tableId;
    }

    public SessionId getTableId() {
        return tableId;
    }

}
