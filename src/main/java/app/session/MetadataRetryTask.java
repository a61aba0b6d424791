/*
 * Delayed retry for one lobby metadata request: when the timer fires, it hands the same Endpoint
 * to the game client's onEndpoint again.
 */
package app.session;

import app.model.Endpoint;
import java.util.TimerTask;

class MetadataRetryTask extends TimerTask {

	final Endpoint request;

	final PokerApplication proxy;

	MetadataRetryTask(PokerApplication proxy, Endpoint request) {
		this.proxy = proxy;
		this.request = request;
	}

	@Override
	public void run() {
		this.proxy.gameClient.onEndpoint(request);
	}
}
