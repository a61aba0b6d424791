/*
 * Callbacks a chat state uses on its owner: reset, show text, and replace the current state.
 */
package chat.state;

public interface ChatHost
{
 void reset();

 void showText(String text);

 void setState(ChatState state);
}
