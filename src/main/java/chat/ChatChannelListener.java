package chat;

public interface ChatChannelListener
{
	void onJoined();

	void onMessage( ChatMessage message );

	/**
	 * Chat channel was closed.
	 *
	 * The reason is TEMPORARY when the connection was lost and may come back through
	 * an automatic reconnect, and PERMANENT when no reconnect will be made or the
	 * channel was left.
	 *
	 * @param reason Why the channel was closed.
	 */
	void onClosed( ChannelCloseReason reason );
}
