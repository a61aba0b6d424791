/*
 * Bridges list events to a SelectionWatcher's callback. It runs the callback when a selected
 * scheduled or isIxdeBex row appears while the watched entry's availability differs from the
 * watcher's snapshot.
 */
package ui.buyin;

import app.events2.ListEvent;
import app.events2.ListEventListener;
import app.events2.ListEventType;
import app.lobby4.GameType;

final class SelectionListener implements ListEventListener
{
	final SelectionWatcher watcher;
	private final Runnable callback;

	public SelectionListener(SelectionWatcher watcher, Runnable listener)
	{
		this.watcher = watcher;
		this.callback = listener;
	}

	@Override
	public void onListEvent(final ListEvent event)
	{
		if (event.getType() == ListEventType.SELECTED_ROW_CHANGED)
		{
			final GameType row = event.getData();
			if (row.isScheduled() || row.isIxdeBex())
			{
				// The snapshot is not updated here, so after a change every qualifying selection
				// event runs the callback again.
				if (watcher.available != watcher.isScheduled())
				{
					callback.run();
				}
			}
		}
	}
}
