package app.session5;

/**
 * The supervisor's session id and ticket id for one game session, with the code of the answer
 * they came in. EMPTY stands for a session no answer has arrived for.
 */
public class SessionSupervisorInfo {
	public static final SessionSupervisorInfo EMPTY = new SessionSupervisorInfo(null, null, null);

	private final String sessionId;
	private final String ticketId;
	private final SessionResponseCode responseCode;

	public SessionSupervisorInfo(String sessionId, String ticketId, SessionResponseCode responseCode) {
		this.sessionId = sessionId;
		this.ticketId = ticketId;
		this.responseCode = responseCode;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getTicketId() {
		return ticketId;
	}

	public SessionResponseCode getResponseCode() {
		return responseCode;
	}

	/** The ids came in an OK answer. */
	public boolean isAvailable() {
		return responseCode == SessionResponseCode.OK;
	}

	/** An answer came, with an error code. */
	public boolean hasError() {
		return responseCode != null && responseCode != SessionResponseCode.OK;
	}

	public SessionResponseCode getError() {
		return hasError() ? responseCode : null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SessionSupervisorInfo)) return false;
		SessionSupervisorInfo other = (SessionSupervisorInfo) o;
		return java.util.Objects.equals(sessionId, other.sessionId) && java.util.Objects.equals(ticketId, other.ticketId)
				&& responseCode == other.responseCode;
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(sessionId, ticketId, responseCode);
	}

	@Override
	public String toString() {
		return "SessionSupervisorInfo{sessionId=" + sessionId + ", ticketId=" + ticketId + ", responseCode=" + responseCode + "}";
	}
}
