package app.supervisor;

import app.job.SessionId;
import app.session5.SessionSupervisorInfo;
import app.table.AbstractTable;
import app.table.TableRegistry;
import messaging.StartStopListener;
import poker.messages.SeatReservedIndication;

/**
 * Secure mode: asks the supervisor for the session info of each table where the player reserves a
 * seat (by the table and the session counter the reservation carries), and keeps the answer on the
 * table, where its supervisor info button reads it.
 */
public class SecureTableHandler implements StartStopListener {

    private final TableRegistry tables;
    private final SupervisorHandler supervisor;

    public SecureTableHandler(TableRegistry tables, SupervisorHandler supervisor) {
        this.tables = tables;
        this.supervisor = supervisor;
    }

    public void handle(SeatReservedIndication reserved) {
        SessionId sessionId = reserved.getContext();
        AbstractTable table = tables.getAbstractTable(sessionId);
        if (table != null && reserved.getSessionCounter() != null) {
            supervisor.handleRequest(new RulesKeeper(table), String.valueOf(sessionId.getNumericId()),
                    String.valueOf(reserved.getSessionCounter().getCounter()), sessionId);
        }
    }

    /**
     * Keeps the supervisor's answer on the table it was asked for.
     */
    private static class RulesKeeper implements ResponseCallback {
        private final AbstractTable table;

        RulesKeeper(AbstractTable table) {
            this.table = table;
        }

        public void onResponse(SessionSupervisorInfo response) {
            table.setRules(response);
        }
    }
}
