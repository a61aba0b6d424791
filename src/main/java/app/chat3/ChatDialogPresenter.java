/*
 * Connects a chat dialog view to a ChatSession controller. View input arrives as string action
 * events through accept. These send text, and add or remove the CHAT focus block depending on
 * whether the input holds text. Session callbacks for start, stop and message refresh the input's
 * visibility or keep the list scrolled. register and unregister attach it to the
 * TalmeTorRepository, so announced players appear as local chat lines; dispose unregisters and
 * stops the session.
 */
package app.chat3;

import app.events2.TableEvent;
import app.events2.TableEventListener;
import app.events2.TableEventType;
import app.focus.BlockListener;
import app.focus.BlockReason;
import app.logging.Log;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.table.TalmeTorRepository;
import app.view.PanelLayer;
import app.view.StringListener;
import chat.ChatMessage;
import message.MessageFactory;

/**
 * Chat dialog controlled by session  ON state
 */
public class ChatDialogPresenter extends PanelLayer implements TableEventListener, ChatViewListener, StringListener {

    private MessageFactory messageFactory;
    private TalmeTorRepository talmeTorRepository;
    private final BlockListener focusManager;

    public ChatDialogPresenter(ChatSession controller, ChatDialogView dialog, BlockListener focusManager, TalmeTorRepository talmeTorRepository, MessageFormatter format) {
        super(false, PanelLayer.ZORDER_10, format);

        this.talmeTorRepository = talmeTorRepository;

        messageFactory = new MessageFactory();

        dialog.setMessages(controller.getOutput());
        // The placeholder is set before addListener, so the placeholder text entering the field
        // sends no event to this presenter.
        dialog.setPlaceholder(getMessages().format(LocalizationKey.CHAT_ACTIVATED_MESSAGE));
        dialog.addListener(this);

        setController(controller);
        setLayer(dialog);
        this.focusManager = focusManager;
    }

    @Override
    public void notifyController() {
        register();
    }

    @Override
    public void dispose() {
        Log loggerLayer = Log.getInstance();
        loggerLayer.debug(this, "Disposing ChatDialogPresenter");
        unregister();
        ((ChatSession) getController()).stopIfActive();
    }

    public void register() {
        talmeTorRepository.addListener(this);
    }

    public void unregister() {
        talmeTorRepository.removeListener(this);
    }

    @Override
    public void accept(String event) {
        if ("ACTION_SEND_CHAT".equals(event)) {
            sendChat();
        } else if (event.equals("ACTION_FOCUS_GAINED")) {
            // Text present when focus arrives blocks other focus handling. The view has already
            // cleared a bare placeholder, so the placeholder alone does not block.
            if (!((ChatDialogView) getLayer()).getInputText().isEmpty()) {
                focusManager.addBlock(BlockReason.CHAT);
            }
        } else if (event.equals("ACTION_FOCUS_LOST")) {
            focusManager.removeBlock(BlockReason.CHAT);
        } else if (event.equals("ACTION_MESSAGE_CHANGED")) {
            updateFocus();
        }
    }

    private void sendChat() {
        ChatSession controller = (ChatSession) getController();
        // Blank or whitespace-only input stays in the field. Otherwise the field is cleared before
        // send, even when send then reports a cooldown.
        if (!isInputBlank()) {
            ChatDialogView view = (ChatDialogView) getLayer();
            String text = view.getInputText();
            view.clearInput();
            if (isNotBlank(text)) {
                controller.send(text);
            }
        }
    }

    private boolean isInputBlank() {
        String text = ((ChatDialogView) getLayer()).getInputText().trim();

        return text.equals("");
    }

    @Override
    public void onTableEvent(TableEvent event) {
        if (event.getType().equals(TableEventType.PLAYER_ANNOUNCED)) {
            String playerDescriptor = event.getMessage();
            String text = getMessages().format(LocalizationKey.CHAT_TALMETOR_LOGGED_IN_MESSAGE, playerDescriptor);
            // The announcement goes to the controller as if it had been received, so it is
            // converted, appended to the output and scrolled like any chat line.
            ChatMessage message = messageFactory.parseMessage(playerDescriptor, text);

            ChatSession controller = (ChatSession) getController();
            controller.onMessage(message);
        }
    }

    @Override
    public void onChatStarted() {
        refreshView();
    }

    @Override
    public void onChatStopped() {
        refreshView();
    }

    @Override
    public String toString() {
        return String
                .format("ChatDialogPresenter[descriptor: %s]", ((ChatSession) getController()).getChannelDescriptor());
    }

    /**
     * refreshView uses this to show and enable the input; PlayerChatPresenter narrows it further.
     */
    boolean isSessionActive() {
        ChatSession controller = (ChatSession) getController();
        return controller.isBusy();
    }

    void refreshView() {
        boolean active = isSessionActive();
        ChatDialogView view = (ChatDialogView) getLayer();
        view.setInputVisible(active);
        view.setInputEnabled(active);
        view.revalidate();
        view.repaint();
    }

    @Override
    public void onChatMessage() {
        ChatDialogView view = (ChatDialogView) getLayer();
        view.scrollIfAtBottom();
    }

    public void setState(ChatSession state) {
        ChatSession controller = (ChatSession) getController();
        controller.resetListener();
        // The old controller's listener is reset first so it stops driving this view; the new
        // session then delivers its start, stop and message callbacks here.
        state.setListener((ChatViewListener) this);

        setController(state);

        refreshView();

        ChatDialogView view = (ChatDialogView) getLayer();
        // The list model is switched to the new session's output, then scrolled to its newest
        // lines.
        view.setMessages(state.getOutput());
        ((ChatDialogView) getLayer()).scrollToBottom();
    }

    boolean isNotBlank(String text) {
        if (text == null) {
            return false;
        }
        return text.trim().length() > 0;
    }

    @Override
    public void setActive(boolean visible) {
        // After a visibility change, the input is checked again against session state.
        super.setActive(visible);
        refreshView();
    }

    private void updateFocus() {
        // Runs on every document change: any text sets the CHAT block, and an empty field releases
        // it.
        if (((ChatDialogView) getLayer()).getInputText().isEmpty()) {
            focusManager.removeBlock(BlockReason.CHAT);
        } else {
            focusManager.addBlock(BlockReason.CHAT);
        }
    }

}
