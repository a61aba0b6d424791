/*
 * Owns one chat channel at a time and copies its traffic into a display list model. start requests
 * a channel for a table context and joins it, with this session as listener. The join, close and
 * message callbacks update the active flag, the output and a ChatViewListener. stop leaves the
 * channel and falls back to a no-op channel, and send reports cooldowns to the user as a local
 * system message.
 */
package app.chat3;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.view.PanelController;
import chat.ChannelCloseReason;
import chat.ChannelRequest;
import chat.ChatChannel;
import chat.ChatChannelListener;
import chat.ChatConnection;
import chat.ChatException;
import chat.ChatMessage;
import chat.display.ChatMessageListModel;
import message.MessageFactory;
import noop.NoOpChatChannel;
import throttle.CooldownException;

/**
 * Chat text view controller
 * Bridges between chat service and output presenter
 * ON State of presenter maps to active communication with one channel
 */
public class ChatSession extends PanelController implements ChatChannelListener {

    /**
     * Also the view's list model; the presenter hands it to the view through getOutput.
     */
    private ChatMessageListModel output;
    private final ChatConnection connection;
    private MessageFactory messageFactory;

    /**
     * Set by start and onJoined, and cleared by stop and onClosed; both isActive and isBusy return
     * it.
     */
    private boolean active = false;
    private ChatViewListener listener;
    /**
     * Never null: a NoOpChatChannel stands in whenever no channel is joined, so stop, send and
     * getChannelDescriptor need no null checks.
     */
    private ChatChannel channel = new NoOpChatChannel();
    private ChatMessageConverter converter;

    public ChatSession(ChatConnection connection, MessageFormatter format, ChatMessageListModel output, ChatMessageConverter converter) {
        super(format);
        this.connection = connection;
        this.output = output;
        this.converter = converter;
        messageFactory = new MessageFactory();
        // A null-object listener is installed so callbacks that arrive before a presenter attaches
        // are ignored.
        resetListener();
    }

    @Override
    public void onJoined() {
        active = true;
        listener.onChatStarted();
        output.clearMessages();
    }

    @Override
    public void onClosed(ChannelCloseReason reason) {
        active = false;
        listener.onChatStopped();
    }

    @Override
    public void onMessage(ChatMessage msg) {
        output.addMessage(converter.toMessage((msg)));
        listener.onChatMessage();
    }

    public boolean isActive() {
        return active;
    }

    public void start(String tableContext) {
        // Precondition: the session is not active. A second start would replace channel without
        // leaving it, so callers check isActive first.
        assert !active;
        assert tableContext != null;

        channel = connection.getChannel(new ChannelRequest(tableContext));
        channel.join(this);
        // The session counts as active right after start, whether or not onJoined has run yet.
        active = true;
    }

    public void stop() {
        channel.leave();
        active = false;
        // A no-op channel is put back so later send and getChannelDescriptor calls have something
        // to call.
        channel = new NoOpChatChannel();
    }

    public void send(String message) {
        try {
            channel.send(message);
        } catch (CooldownException ce) {
            // A cooldown becomes a local warning in the output.
            sendSpamWarning(ce.getRetryAfter());
        } catch (ChatException exc) {
            assert false;
        }
    }

    /**
     * @return channel descriptor
     */
    public String getChannelDescriptor() {
        return channel.toString();
    }

    public boolean isBusy() {
        return active;
    }

    public void setListener(ChatViewListener listener) {
        this.listener = listener;
    }

    public void resetListener() {
        this.listener = new NullChatViewListener();
    }

    public void stopIfActive() {
        if (active) {
            stop();
        }
    }

    ChatMessageListModel getOutput() {
        return output;
    }


    private void sendSpamWarning(long retryAfter) {
        // Rounds retryAfter, divided by 1000, up to whole seconds: 2500 gives 3 and 2000 gives 2.
        long secs = retryAfter / 1000;
        boolean fractionPending = (retryAfter % 1000) > 0;
        secs += fractionPending ? 1 : 0;

        String warning = getMessages().format(LocalizationKey.CHAT_NO_SPAM_MESSAGE, secs);
        ChatMessage msg = messageFactory.systemMessage(warning);
        // Routed through onMessage so the warning is converted and displayed like received lines.
        onMessage(msg);
    }
}
