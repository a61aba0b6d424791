/*
 * Builds the lobby chat room from the client settings. When global lobby chat is enabled,
 * createChat sizes the chat from the display width and the skin's chat image, has buildChatBox
 * assemble a ChatRoom, and resets it. Otherwise it returns a NullChatRoomView, so callers always
 * receive a ChatRoomView. buildChatBox wraps the connection with plugins first, then builds the
 * session model, the dialog view and the room on that wrapped connection, connects the connection
 * to the room and registers the room.
 */
package app.lobby7;

import app.chat3.ChatDialogView;
import app.chat3.ChatMessageConverter;
import app.chat3.ChatSession;
import app.chat3.ChatTagFormatter;
import app.client.settings.DisplaySettings;
import app.client2.ClientSettings;
import app.focus.BlockListener;
import app.logging.Log;
import app.logging.LoggerAdapter;
import app.messages.LocalizationKey;
import app.table.TableRegistry;
import app.ui.actions.ComponentFactory;
import chat.ChatConnection;
import chat.display.LimitedChatListModel;
import chat.room.ChatRoom;
import chat.room.ChatRoomView;
import chat.room.NullChatRoomView;
import clock.SystemClock;
import delegate.DelegatingChatConnection;
import skin.AvatarSource;
import throttle.PolitenessLimiter;
import throttle.PolitenessSettings;
import ui.table3.TableDimensions;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the chat model and view
 */
public class GameViewFactory
{
	public static ChatRoomView createChat(
			ClientSettings global, DisplaySettings local,
			ChatConnection service, ComponentFactory context,
			AvatarSource images, TableRegistry players, BlockListener blockListener)
	{
		// With lobby chat off, no room is built and the connection is never connected to anything.
		if (global.getGlobalLobbyChatEnabled() )
		{
			TableDimensions tableDimensions = new TableDimensions(
				local.getWidth(), images.chat);

			ChatRoom chatBox = buildChatBox(global, service, tableDimensions, context, images, players, blockListener);
			
			// The room is reset once after it is fully built and connected, before it is handed
			// out.
			chatBox.reset();
			
			return chatBox;
		}
		else
    	{
			return new NullChatRoomView();
    	}
	}
	
	private static ChatRoom buildChatBox(
			ClientSettings global, ChatConnection service1,
			TableDimensions tableDimensions, ComponentFactory context, AvatarSource images, TableRegistry players, BlockListener blockListener)
	{
		// Every object built below, including the room later passed to connect, uses the wrapped
		// connection, so chat traffic passes through the plugins before reaching the raw service.
		ChatConnection service = wrapWithPlugins(service1, global);

		String systemName = context.getContext().format(LocalizationKey.CHAT_SYSTEM_NICKNAME);

		// The session's list model and the room are both limited by the same chat history size
		// setting.
		ChatSession model = 
			new ChatSession(service, context.getContext(),
				new LimitedChatListModel(global.getChatHistorySize()),
		        new ChatMessageConverter(systemName));

		ChatDialogView view =
			new ChatDialogView(context, tableDimensions, images, players);

		ChatRoom chatBox = new ChatRoom(service, players.getTalmeTorRepository(),
			global.getChatHistorySize(),
			new ChatTagFormatter(global.getOperatorId(), global.getGlobalLobbyChatSuffix()), 
				model, view, blockListener, context.getContext());

		// The room is attached to the connection before it registers, so it is already receiving
		// from the service when registration happens.
		service.connect(chatBox);
		// The room shows the star-player announcements of the table registry's talmetor
		// repository until it is disposed.
		chatBox.register();
		
		return chatBox;
	}

	private static ChatConnection wrapWithPlugins(ChatConnection service, ClientSettings global)
	{
		// Stays empty when anti-spam is off, and the delegating connection is then built with no
		// plugins.
		List plugins = new ArrayList<>();

		if (global.getLobbyAntispamEnabled() )
		{
			// The limiter is built from the three anti-spam settings, the system clock for timing,
			// and the application log wrapped as its logger.
			PolitenessLimiter limiter =
				new PolitenessLimiter(
					new SystemClock(),
					new PolitenessSettings(
						global.getLobbyAntispamMaxPoliteness(),
						global.getLobbyAntispamBlockThreshold(),
						global.getLobbyAntispamChatCost()
					),
					new LoggerAdapter(Log.getInstance())
				);

			plugins.add(limiter);
		}
		return new DelegatingChatConnection(service, plugins);
	}
}
