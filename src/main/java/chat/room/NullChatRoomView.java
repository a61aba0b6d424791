/*
 * A ChatRoomView whose every operation does nothing. getView returns null, so callers must check
 * the view before they use it.
 */
package chat.room;

import app.chat3.ChatDialogView;

public class NullChatRoomView implements ChatRoomView 
{
 public NullChatRoomView()
 {}
 
 // Disposable
 public void dispose()
 {}

 // ChatCallbacks
 public void start()
 {}

 public void openChannel(String channelId)
 {}

 public void sendMessage(String text)
 {}

 public void closeChannel(String channelId)
 {}

 // ChatRoomView
 public ChatDialogView getView()
 {
  return null;
 }
}
