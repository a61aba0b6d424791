/*
 * Value object for one table query, holding session id, table id and counter; equality and hash
 * depend on the session id alone.
 */
package session.supervisor;

import app.job.SessionId;
import app.util.Preconditions;

public class TalrotixRequest implements SessionIdentifiable
{
	private SessionId sessionId;
	private String tableId;
	private long sessionCounter;

	public TalrotixRequest(SessionId sessionId, String tableId, long sessionCounter)
	{
		// The session id must not be null because equals and hashCode dereference it; the table id
		// is not checked.
		Preconditions.checkNotNull(sessionId);
		this.sessionId = sessionId;
		this.tableId = tableId;
		this.sessionCounter = sessionCounter;
	}

	@Override
	public SessionId getSessionId()
	{
		return sessionId;
	}

	public String getTableId()
	{
		return tableId;
	}

	public long getSessionCounter()
	{
		return sessionCounter;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		TalrotixRequest other = (TalrotixRequest) o;
		// Table id and counter are not compared, so two requests for the same session with
		// different tables are equal.
		if (!sessionId.equals(other.sessionId))
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		return sessionId.hashCode();
	}
}
