/*
 * Runs a multi-channel chat dialog. It keeps one ChatSession per channel tag in a map and routes
 * start and send calls through a swappable ChatState. The state calls back through the ChatHost
 * methods (reset, showText, setState) to pick what happens next. Channel names become tags through
 * the tag formatter before any lookup. channelFor creates sessions lazily, and refreshChannel
 * starts them only when they are not yet active. A successful login starts the login-tag channel
 * and shows the dialog.
 */
package chat.room;

import app.chat3.ChatDialogPresenter;
import app.chat3.ChatDialogView;
import app.chat3.ChatMessageConverter;
import app.chat3.ChatSession;
import app.chat3.ChatTagFormatter;
import app.focus.BlockListener;
import app.logging.Log;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.table.TalmeTorRepository;

import chat.ChatConnection;
import chat.LoginCallback;
import chat.display.LimitedChatListModel;
import chat.state.ChatHost;
import chat.state.ChatState;
import chat.state.IdleState;

import java.util.HashMap;
import java.util.Map;

public class ChatRoom extends ChatDialogPresenter implements LoginCallback, ChatRoomView, ChatHost
{
 private ChatTagFormatter namer;
 private ChatState        stateHandler;
 /**
  * Raw map from channel tag to ChatSession. channelFor adds entries, removeChannel removes them,
  * and every lookup casts the value back to ChatSession.
  */
 private Map              sessions;
 private ChatConnection   connection;
 private MessageFormatter format;
 /**
  * Capacity given to each new session's LimitedChatListModel.
  */
 private int historyLimit;
 
 public ChatRoom(ChatConnection connection, TalmeTorRepository repository, int historyLimit, ChatTagFormatter tagFormatter, ChatSession chatSession, ChatDialogView view, BlockListener blockListener, MessageFormatter format)
 {
  super(chatSession, view, blockListener, repository, format);
  this.historyLimit = historyLimit;
  this.format = format;
  this.connection = connection;
  namer = tagFormatter;
  // Starts idle, so sendMessage has no effect until start has run, because IdleState.edit is
  // empty.
  stateHandler = new IdleState(this);
  sessions = new HashMap();
 }

 // ChatRoomView
 public void start()
 {
  stateHandler.confirm();
 }

 public void sendMessage(String text)
 {
  stateHandler.edit(text);
 }
 
 public void reset()
 {
  // Makes the login-tag session the current state, creating it if needed but not starting it.
  setState(channelFor(namer.loginTag()));
 }

 public void openChannel(String channelName)
 {
  String s = namer.chatTag(channelName);
  // Creates the session if it is missing, then starts it unless it is already active, so opening
  // the same channel twice starts it once.
  channelFor(s);
  refreshChannel(s);
 }
 
 public void showText(String text)
 {
  // The text itself is converted to a tag, so each distinct text selects its own session, which is
  // started if idle and then becomes the current state.
  String channelName = namer.chatTag(text);
  ChatSession s = channelFor(channelName);
  refreshChannel(channelName);
  setState(s);
 }

 public void closeChannel(String channelName)
 {
  removeChannel(namer.chatTag(channelName));
 }

 // ChatHost
 public void setState(ChatState s)
 {
  stateHandler = s;
 }
 
 // LoginCallback
 public void onSuccess()
 {
  // Starts the login channel only if its session already exists, since refreshChannel ignores
  // unknown tags.
  refreshChannel(namer.loginTag());
  ((ChatDialogView)getLayer()).setVisible(true);
 }

 public void onFailure()
 {
  Log.getInstance().info(this, "Could not connect to chat.");
 }

 // private
 private ChatSession channelFor(String tag)
 {
  // Creates at most one session per tag. Later calls return the same instance, so its history
  // persists until removeChannel drops it.
  if (!sessions.containsKey(tag))
  {
   ChatSession s = new ChatSession(connection, format, new LimitedChatListModel(historyLimit), new ChatMessageConverter(getMessages().format(LocalizationKey.CHAT_SYSTEM_NICKNAME)));
   sessions.put(tag, s);
  }
  return (ChatSession)sessions.get(tag);
 }

 private void refreshChannel(String tag)
 {
  // Unknown tags are ignored rather than created, and an active session is not restarted.
  if (!sessions.containsKey(tag))
   return;
  if (((ChatSession)sessions.get(tag)).isActive())
   return;
  ((ChatSession)sessions.get(tag)).start(tag);
 }

 private void removeChannel(String tag)
 {
  ((ChatSession)sessions.remove(tag)).stop();
 }

 // ChatRoomView
 public ChatDialogView getView()
 {
  return (ChatDialogView)super.getLayer();
 }
}
