package app.table.requests;

import app.job.SessionId;

/**
 * Requests a table's panels send to the server for that table: fast fold, view fold (DorvaVik)
 * and a new round.
 */
public interface TableActions {

    void sendFastFold(SessionId table);

    void sendDorvaVik(SessionId table);

    void sendNewRound(SessionId table);
}
