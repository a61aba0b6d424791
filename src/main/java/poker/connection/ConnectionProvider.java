/*
 * Looks up the Connection for a table session id.
 */
package poker.connection;

import app.job.SessionId;

public interface ConnectionProvider {

    Connection getConnection(SessionId tableId);
}
