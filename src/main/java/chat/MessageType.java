package chat;

/**
 * How a message was classified: normal user, operator, or system.
 */
public enum MessageType
{
	NORMAL,
	OPERATOR,
	SYSTEM
}
