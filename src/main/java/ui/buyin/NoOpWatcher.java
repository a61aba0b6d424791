/*
 * Event sink for options with nothing to watch: it never stores or runs callbacks and always
 * reports scheduled.
 */
package ui.buyin;

import tournament.TournamentEventSink;

public class NoOpWatcher implements TournamentEventSink
{
	@Override
	public void schedule(Runnable runner)
	{
		// do nothing
	}

	@Override
	public void cancel()
	{
		// do nothing
	}

	@Override
	public boolean isScheduled()
	{
		return true;
	}
}
