/*
 * Event sink that reports whether a Tournament session is running and, once scheduled, calls back
 * through a SessionListener when that changes.
 */
package ui.buyin;

import app.table.Tournament;
import tournament.TournamentEventSink;

public class SessionWatcher implements TournamentEventSink
{
	private final Tournament session;
	private SessionListener listener;
	boolean lastAvailable;

	public SessionWatcher(Tournament session)
	{
		this.session = session;
	}

	@Override
	public void schedule(Runnable listener)
	{
		// One schedule per cancel.
		assert this.listener == null;
		lastAvailable = isScheduled();
		this.listener = new SessionListener(this, listener);
		this.session.addTournamentListener(this.listener);
	}

	@Override
	public void cancel()
	{
		// Repeated or unscheduled cancel calls do nothing.
		if (listener != null)
		{
			session.removeTournamentListener(listener);
			listener = null;
		}
	}

	@Override
	public boolean isScheduled()
	{
		return session.isRunning();
	}
}
