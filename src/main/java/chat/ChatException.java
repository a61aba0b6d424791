package chat;

/**
 * Superclass for chat exceptions.
 */
public class ChatException extends Exception
{
}
