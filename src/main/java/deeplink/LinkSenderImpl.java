/*
 * Wraps a URL and settings in a ConnectionRequest, registers the response listener in the router
 * under the request's UUID, then hands the request to the message bus.
 */
package deeplink;

import app.address.OpenHandler;
import params.ClientSettings;
import message2.ConnectionRequest;
import messaging.MessageBus;

/**
 * Every overload ends in the four-argument send; the defaults are new ClientSettings and an
 * ExternalLinkResponder.
 */
public class LinkSenderImpl implements LinkSender {

	private MessageBus transport;
	private LinkResponseRouter listeners;
	private OpenHandler externalApp;

	public LinkSenderImpl(MessageBus transport,
								LinkResponseRouter listeners,
								OpenHandler externalApp) {
		this.transport = transport;
		this.listeners = listeners;
		this.externalApp = externalApp;
	}
	
	@Override
	public void send(String url) {
		send(url, new ClientSettings());
	}

	@Override
	public void send(String url, ClientSettings s) {
		send(url, s, new ExternalLinkResponder(externalApp));
	}

	@Override
	public void send(String url, LinkResponseListener l) {
		send(url, new ClientSettings(), l);
	}

	@Override
	public void send(String url, ClientSettings s, LinkResponseListener l) {
		ConnectionRequest r = new ConnectionRequest(url, s);
		// Registering before sending means the router already knows the UUID when the reply is
		// dispatched; a reply dispatched before registration would go to the router's fallback
		// instead.
		listeners.register(r.getUuid(), l);
		transport.send(r);
	}
}
