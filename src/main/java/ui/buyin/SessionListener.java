/*
 * Runs the watcher's callback on any tournament event while the session's running state differs
 * from the snapshot taken at schedule.
 */
package ui.buyin;

import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;

final class SessionListener implements TournamentEventListener
{
	private Runnable callback;
	final SessionWatcher watcher;

	public SessionListener(SessionWatcher watcher, Runnable listener)
	{
		this.watcher = watcher;
		this.callback = listener;
	}

	@Override
	public void onTournamentEvent(final TournamentEvent event)
	{
		if (watcher.lastAvailable != watcher.isScheduled())
		{
			callback.run();
		}
	}
}
