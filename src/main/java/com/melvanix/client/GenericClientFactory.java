/*
 * Resolves the service's channel from the GFP client, starts a dedicated timeout executor and
 * hands both, with a no-op lifecycle listener and a single-thread executor, to a
 * LobbyConnectionHandler whose server callback is returned.
 */
package com.melvanix.client;

import app.delayed.impl.DelayedExecutor;
import app.executor.SingleThreadExecutor;
import app.listener.ConnectionListener;
import app.lobby.LobbyConnectionHandler;
import app.model.ServerCallback;
import com.melvanix.gfp.client.ChannelHandler;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.StringKey;
import lifecycle.nop.NopLifecycleListener;

/**
 * Builds the lobby and game-container client of one GFP service, with its own event thread and
 * timer.
 */
public class GenericClientFactory {

	public ServerCallback createApplication(ConnectionListener listener, GfpClient gfpClient, String service)
			throws GenericClientException {
		ChannelHandler channel = gfpClient.getChannel(new StringKey(service));
		// Checked before any executor is made, so an unknown service fails without leaving a timer
		// thread running.
		if (channel == null) {
			throw new GenericClientException("No channel for service " + service);
		}
		DelayedExecutor timeouts = new DelayedExecutor(service + "-timer");
		timeouts.start();
		return new LobbyConnectionHandler(listener, channel, new NopLifecycleListener(), timeouts,
				new SingleThreadExecutor(service + "-thread")).createServerCallback();
	}
}
