/*
 * Declares the overloads for sending a link URL, with optional client settings and an optional
 * listener for the response.
 */
package deeplink;

import params.ClientSettings;

/**
 * Sends link connection requests to server.
 */
public interface LinkSender {
	
	public void send(String url);

	public void send(String url, ClientSettings s);
	
	public void send(String url, LinkResponseListener l);

	public void send(String url, ClientSettings s, LinkResponseListener l);
}
