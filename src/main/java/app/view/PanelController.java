/*
 * Keeps a visible flag and forwards dismissal and visibility to an optional StateListener. It also
 * holds a MessageFormatter, which is an IdentityMessageFormatter when none is given. Every
 * StateListener call is skipped while no listener is set.
 */
package app.view;

import app.messages.IdentityMessageFormatter;
import app.messages.MessageFormatter;
import app.table.EdtChecker;

public class PanelController implements VisibilityListener {
    private StateListener listener;
    private boolean visible;

    private MessageFormatter messages;

    public PanelController() {
        messages = new IdentityMessageFormatter();
        visible = false;
    }

    /**
     * super() here is Object's constructor, so the default constructor does not run. The given
     * formatter is stored as is, even when it is null.
     */
    public PanelController(MessageFormatter formatter ) {
        super();
        this.messages = formatter;
        this.visible = false;
    }

    public PanelController(StateListener listener) {
        this();
        this.listener = listener;
    }

    public PanelController(StateListener listener, MessageFormatter messages ) {
        this(messages);
        this.listener = listener;
    }

    public void setListener(StateListener listener) {
        // The assertion is checked only with assertions enabled. Without it, a second call
        // silently replaces the listener.
        assert this.listener==null : "You are not allowed to override an existing listener.";
        this.listener = listener;
    }

    public void dismiss() {
        EdtChecker.checkEdt();
        if( listener!=null ) {
            this.listener.dismiss();
        }
    }

    public void setVisible(boolean visible) {
        // The flag is stored even when no listener is set, so isVisible reflects the last call
        // either way.
        this.visible = visible;
        if( listener!=null ) {
            listener.setActive(visible);
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void onVisibilityChanged() {}

    public void setListenerVisible(boolean visible) {
        if( listener!=null ) {
            listener.setVisible2(visible);
        }
    }

    protected StateListener getListener() {
        return listener;
    }

    public MessageFormatter getMessages() {
        return messages;
    }
}
