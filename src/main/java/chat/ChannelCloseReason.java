/*
 * The two ways a channel can close, as passed to onClosed.
 */
package chat;

public enum ChannelCloseReason
{
	TEMPORARY,
	PERMANENT
}
