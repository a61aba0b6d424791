/*
 * Keeps one-shot listeners keyed by request UUID, and register and dispatch pair up by that key;
 * setFallback may be called at any time.
 */
package deeplink;

import app.link.LinkResult;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sends link response messages to registered handlers
 * or to fallback handler.
 */
public class LinkResponseRouter {

	private Map listeners;
	private LinkResponseListener fallbackListener;
	
	public LinkResponseRouter() {
		this.listeners = new HashMap();
	}
	
	public void register(UUID uuid, LinkResponseListener listener) {
		listeners.put(uuid, listener);
	}
	
	public void dispatch(UUID uuid, LinkResult result) {
		LinkResponseListener listener = 
					(LinkResponseListener) listeners.get(uuid);
		
		// A registered listener is used once and removed after handling, so a second dispatch with
		// the same UUID goes to the fallback; with no fallback set, the result is dropped.
		if (listener != null) {
			listener.handleResponse(result);
			listeners.remove(uuid); 
		}
		else if (fallbackListener != null) 
			fallbackListener.handleResponse(result);			
	}
	
	public void setFallback(LinkResponseListener listener) {
		this.fallbackListener = listener;
	}
}
