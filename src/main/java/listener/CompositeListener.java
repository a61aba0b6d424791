/*
 * Fans each ConnectionListener callback out to every registered listener, in the order they were
 * added. Listeners sit in a CopyOnWriteArrayList, so addListener may run while a broadcast is
 * iterating: each loop walks the snapshot taken when iterator() is called, and a listener added
 * mid-broadcast first hears the next event. The same listener added twice is called twice per
 * event. An exception thrown by one listener leaves the loop, so listeners after it miss that
 * event.
 */
package listener;

import app.listener.ConnectionListener;
import app.listener.ConnectionMessage;
import app.model.ContainerError;
import app.model.Endpoint;
import app.model.LobbyError;
import app.model.ServerInfo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompositeListener implements ConnectionListener {
	/**
	 * Raw List of ConnectionListener; each broadcast loop casts its elements back.
	 */
	private final List listeners;

	public CompositeListener() {
		listeners = new CopyOnWriteArrayList();
	}

	/**
	 * Neither duplicates nor null are rejected; a null entry makes the next broadcast throw when
	 * it is called.
	 */
	public void addListener(ConnectionListener listener) {
		listeners.add(listener);
	}

	@Override
	public void onServerList(List servers) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			ConnectionListener listener = (ConnectionListener) i.next();
			listener.onServerList(servers);
		}
	}

	@Override
	public void onServerInfo(ServerInfo info) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			ConnectionListener listener = (ConnectionListener) i.next();
			listener.onServerInfo(info);
		}
	}

	@Override
	public void onError(Exception ex) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			ConnectionListener listener = (ConnectionListener) i.next();
			listener.onError(ex);
		}
	}

	@Override
	public void onData(Endpoint endpoint, byte[] packet) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			ConnectionListener listener = (ConnectionListener) i.next();
			listener.onData(endpoint, packet);
		}
	}

	@Override
	public void onFailure(Endpoint endpoint, LobbyError error) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			ConnectionListener listener = (ConnectionListener) i.next();
			listener.onFailure(endpoint, error);
		}
	}

	@Override
	public void onMessage(long session, byte[] msg) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			ConnectionListener listener = (ConnectionListener) i.next();
			listener.onMessage(session, msg);
		}
	}

	@Override
	public void onContainerError(long session, ContainerError error) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			ConnectionListener listener = (ConnectionListener) i.next();
			listener.onContainerError(session, error);
		}
	}

	@Override
	public void onStatus(ConnectionMessage status) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			ConnectionListener listener = (ConnectionListener) i.next();
			listener.onStatus(status);
		}
	}
}
