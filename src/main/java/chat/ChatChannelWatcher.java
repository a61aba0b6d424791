/*
 * Registers and unregisters listeners for a channel's joined, message and closed events.
 */
package chat;

public interface ChatChannelWatcher
{
	void addListener( ChatChannelListener listener );

	void removeListener( ChatChannelListener listener );
}
