package app.popup;

import app.lobby7.PanelFactory;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.model.convert.LayoutConstants;
import app.view.PanelLayer;
import popup.message.PopupController;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the lobby's dialogs. Dialogs are registered under an id and triggered with their data;
 * plain messages go to a message dialog of its own, notifications to the notification queue.
 */
public class PopupManager {
    private final Map views = new HashMap();
    private final MessageFormatter formatter;
    private final PopupController notifications;
    private final PanelLayer messageLayer;

    public PopupManager(ViewConsumer consumer, PanelFactory dialogFactory, MessageFormatter formatter,
            PopupController notifications) {
        this.formatter = formatter;
        this.notifications = notifications;
        this.messageLayer = dialogFactory.createImagePanel(LayoutConstants.DEFAULT_WINDOW_SIZE);
        consumer.consume(messageLayer);
    }

    public void register(String id, PopupView view) {
        views.put(id, view);
    }

    public void trigger(String id) {
        trigger(id, null);
    }

    /**
     * Shows the dialog registered under the id, filled with the data.
     */
    public void trigger(String id, Object data) {
        PopupView view = (PopupView) views.get(id);
        if (view == null) {
            throw new IllegalArgumentException("No dialog registered under " + id);
        }
        view.populate(data);
    }

    public void triggerWith(String id, Object data) {
        trigger(id, data);
    }

    /**
     * Dialogs are shown at once, whatever their priority.
     */
    public void triggerWithPriority(Priority priority, String id, Object data) {
        trigger(id, data);
    }

    public void showMessage(String title, String text) {
        showUrgent(new PopupMessage(title, text, formatter.format(LocalizationKey.DIALOG_OK_CAPTION)));
    }

    public void showAlert(String title, String text) {
        showMessage(title, text);
    }

    public void showUrgent(PopupMessage message) {
        ((PopupView) messageLayer.getLayer()).populate(message);
    }

    /**
     * Queues a notification; they are shown one after another.
     */
    public void report(popup.message.PopupMessage notification) {
        notifications.enqueue(notification);
    }
}
