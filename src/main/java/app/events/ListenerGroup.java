/*
 * Fans each process lifecycle event out to every registered ProcessListener, so one group can be
 * passed wherever a single listener is expected. Listeners are called in registration order on the
 * calling thread, with no locking around the list.
 */
package app.events;

import app.job.GameType;
import app.job.SessionId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class ListenerGroup implements ProcessListener, ListenerRegistry {
	/**
	 * Duplicates are kept, so a listener added twice receives each event twice.
	 */
	private final List listeners = new ArrayList();
	/**
	 * A listener that throws stops delivery to the listeners after it; the same holds for each
	 * dispatch method here.
	 */
	public void onStarted(SessionId id, boolean firstLaunch, long processId, GameType gameType) {
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			ProcessListener processListener = (ProcessListener) iterator.next();
			processListener.onStarted(id, firstLaunch, processId, gameType);
		}
	}

	public void onLoaded(SessionId id) {
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			ProcessListener processListener = (ProcessListener) iterator.next();
			processListener.onLoaded(id);
		}
	}

	public void onStopped(SessionId id) {
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			ProcessListener processListener = (ProcessListener) iterator.next();
			processListener.onStopped(id);
		}
	}

	public void onRedirect(SessionId id, SessionId targetId) {
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			ProcessListener processListener = (ProcessListener) iterator.next();
			processListener.onRedirect(id, targetId);
		}
	}

	public void onConfigured(Properties properties) {
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			ProcessListener processListener = (ProcessListener) iterator.next();
			processListener.onConfigured(properties);
		}
	}

	/**
	 * Must not be called from inside a listener during dispatch, since the ArrayList iterator is
	 * fail-fast and would throw ConcurrentModificationException.
	 */
	public void addListener(ProcessListener listener) {
		listeners.add(listener);
	}

	public void onFinished(SessionId id) {
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			ProcessListener processListener = (ProcessListener) iterator.next();
			processListener.onFinished(id);
		}
	}
}
