package lobbymessages;

import messaging.Message2;

/**
 * Subscribes to the summaries of one lobby query, named by its query id.
 */
public class SummaryMessage extends Message2 {
	private final int queryId;

	public SummaryMessage(int queryId) {
		this.queryId = queryId;
	}

	public int getQueryId() {
		return queryId;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof SummaryMessage && ((SummaryMessage) o).queryId == queryId;
	}

	@Override
	public int hashCode() {
		return queryId;
	}
}
