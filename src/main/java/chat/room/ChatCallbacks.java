/*
 * Operations a chat view accepts: start, open or close a named channel, and send text.
 */
package chat.room;

public interface ChatCallbacks
{
 void start();

 void openChannel(String name);

 void sendMessage(String text);

 void closeChannel(String name);
}
