/*
 * Wraps one LinkServer fetch for the dispatcher. execute stores the result, and getResult and
 * getTag expose it together with the request UUID.
 */
package app.link;

import app.bugreport.dispatch.AsyncTask;
import app.logging.Log;
import message2.ConnectionRequest;

public class LinkFetchTask implements AsyncTask {
	private LinkServer linkServer;
	private ConnectionRequest request;
	private LinkResult result;
	
	public LinkFetchTask(LinkServer linkServer, ConnectionRequest request) {
		this.linkServer = linkServer;
		this.request = request;
	}

	@Override
	public void execute() {
		try {
			result = linkServer.fetch(request.getLinkId(), request.getSettings());
		} catch (Exception e) {
			result = LinkResult.generalError();
			
			Log.getInstance().error(this, "Failed when fetching link from link server, linkId: " + request.getLinkId());
			Log.getInstance().isDebug(e);
		}
	}
	
	@Override
	public Object getTag() {
		return request.getUuid();
	}
	
	@Override
	public Object getResult() {
		return result;
	}
}
