/*
 * Lays out a panel from a LeaveDialogSkin: the skin's background gives both the image and the
 * panel's bounds, then the title, the message label and the two buttons are added in that order. A
 * button click reaches actionPerformed with the command fixed in addButton, and that string goes
 * to every StringListener registered through addListener. Listeners tell retry from leave only by
 * comparing that command.
 */
package ui.reconnect;

import app.model.convert.ModelConverter;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.ListenerList;
import app.view.StringListener;
import ui.leavedialog.LeaveDialogSkin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * The reconnect view, drawn with the reconnect dialog skin: title, message, and a retry and a
 * leave button whose commands "ACTION_RETRY" and "ACTION_LEAVE" go to the listeners.
 */
public class ReconnectDialog extends ImagePanel implements ActionListener {
    private final ListenerList listeners = new ListenerList();
    /**
     * Kept as a field so setMessage can replace the text after construction; the title label is
     * not kept, so it only ever shows the skin's text.
     */
    private final JLabel message;

    public ReconnectDialog(ComponentFactory factory, LeaveDialogSkin skin) {
        super(factory);
        setImage(skin.background.image);
        setBounds(ModelConverter.imageBoxToRectangle(skin.background));
        add(factory.createTextLabelComponent(skin.title));
        message = factory.createPlainLabel(skin.text);
        add(message);
        addButton(factory.createButton(skin.retryButton), "ACTION_RETRY");
        addButton(factory.createButton(skin.leaveButton), "ACTION_LEAVE");
    }

    private void addButton(JButton button, String command) {
        // The command is set before the listener is registered, so actionPerformed forwards the
        // fixed string rather than the button's label text, which Swing would use by default.
        button.setActionCommand(command);
        button.addActionListener(this);
        add(button);
    }

    public void addListener(StringListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StringListener listener) {
        listeners.remove(listener);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void actionPerformed(ActionEvent event) {
        listeners.accept(event.getActionCommand());
    }
}
