/*
 * Fans each ProxyListener call out to all registered listeners, in the order they were added.
 */
package app.session;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyListenerList implements ProxyListener {

	/**
	 * Copy-on-write list: a listener added during a notification is not called in that pass, and a
	 * listener added twice is called twice.
	 */
	private final List listeners = new CopyOnWriteArrayList();

	public void addListener(ProxyListener listener) {
		listeners.add(listener);
	}

	@Override
	public void onMessageSent(GameSession proxy) {
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
			ProxyListener listener = (ProxyListener) iter.next();
			listener.onMessageSent(proxy);
		}
	}

	@Override
	public void onMessageReceived(GameSession proxy) {
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
			ProxyListener listener = (ProxyListener) iter.next();
			listener.onMessageReceived(proxy);
		}
	}

}
