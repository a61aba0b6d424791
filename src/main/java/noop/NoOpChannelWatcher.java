/*
 * Watcher that ignores every registration; listeners added here never receive events.
 */
package noop;

import chat.ChatChannelListener;
import chat.ChatChannelWatcher;

public class NoOpChannelWatcher implements ChatChannelWatcher
{
	@Override
	public void addListener( ChatChannelListener listener )
	{
	}


	@Override
	public void removeListener( ChatChannelListener listener )
	{
	}
}
