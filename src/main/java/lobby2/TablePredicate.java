/*
 * Test deciding whether a table session, identified by its SessionId, matches.
 */
package lobby2;

import app.job.SessionId;

public interface TablePredicate {

	public boolean matches(SessionId id);
}
