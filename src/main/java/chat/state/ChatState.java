/*
 * One state of the chat input machine, which reacts to confirm and to edited text.
 */
package chat.state;

public interface ChatState
{
 void confirm();

 void edit(String text);
}
