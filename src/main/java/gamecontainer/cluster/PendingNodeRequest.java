/*
 * One in-flight node lookup: the request id that replies are matched against, its timeout handle,
 * and every listener waiting for the answer.
 */
package gamecontainer.cluster;

import app.delayed.api.ScheduledToken;

import java.util.ArrayList;
import java.util.List;

class PendingNodeRequest {
	final int requestId;
	final ScheduledToken timeoutHandle;
	final List listeners;

	PendingNodeRequest(int requestId, ScheduledToken timeoutHandle) {
		this.requestId = requestId;
		this.timeoutHandle = timeoutHandle;
		listeners = new ArrayList();
	}

	public void addListener(GameContainerNodeListener listener) {
		listeners.add(listener);
	}
}
