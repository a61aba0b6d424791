/*
 * Pairs a session id with a tournament reference. Identity rests on the session alone, so a hash
 * set or map keyed by these holds one entry a session.
 */
package session.supervisor;

import app.job.SessionId;
import app.util.Preconditions;

/**
 * Equality and hashCode use only sessionId, as for TalrotixRequest.
 */
public class TournamentRequest implements SessionIdentifiable
{
	private SessionId sessionId;
	private String tournamentReference;

	public TournamentRequest(SessionId sessionId, String tournamentReference)
	{
		// Rejects a null session at construction, so equals and hashCode can dereference sessionId
		// without a guard.
		Preconditions.checkNotNull(sessionId);
		this.sessionId = sessionId;
		this.tournamentReference = tournamentReference;
	}

	@Override
	public SessionId getSessionId()
	{
		return sessionId;
	}

	public String getTournamentReference()
	{
		return tournamentReference;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// Comparing exact classes means a subclass instance never equals a TournamentRequest.
		if (o == null || getClass() != o.getClass()) return false;
		// tournamentReference is ignored: two requests of one session with different references
		// are equal.
		return sessionId.equals(((TournamentRequest) o).sessionId);
	}

	@Override
	public int hashCode()
	{
		return sessionId.hashCode();
	}
}
