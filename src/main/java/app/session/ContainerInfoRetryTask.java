/*
 * Delayed retry for one container: when the timer fires, it calls the game client's onTimeout with
 * the container id captured when the task was scheduled.
 */
package app.session;

import java.util.TimerTask;

class ContainerInfoRetryTask extends TimerTask {

	final long containerId;
	
	final PokerApplication proxy;

	ContainerInfoRetryTask(PokerApplication proxy, long containerId) {
		this.proxy = proxy;
		this.containerId = containerId;
	}

	@Override
	public void run() {
		PokerApplication.logger.debug(this, "Doing gameContainerInfoRequest");
		this.proxy.gameClient.onTimeout(containerId);
	}
}
