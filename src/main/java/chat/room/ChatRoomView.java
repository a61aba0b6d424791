/*
 * Chat view contract: the ChatCallbacks operations plus disposal and access to the dialog view.
 */
package chat.room;

import app.chat3.ChatDialogView;
import app.session2.Disposable;

public interface ChatRoomView extends Disposable, ChatCallbacks
{
 ChatDialogView getView();
}
