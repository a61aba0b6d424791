/*
 * Builds a Swing panel with the title label on top, the message in the centre and a centred row of
 * three buttons below. The panel starts hidden, and so does the centre button. Each button's
 * listener forwards a fixed action id to whichever StringListener is current, so bindPresenter can
 * redirect presses after construction. Most text and visibility setters resize the panel to its
 * preferred size so it keeps fitting its content, and applyLayout positions it from a SeatLayout
 * before sizing it.
 */
package app.dialog2;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import app.ui.actions.ComponentFactory;
import app.view.ComponentHolder;
import app.view.StringListener;

/**
 * A table dialog: a title, a message and up to three buttons. A press on the left, center or
 * right button reaches the listener as "ACTION_LEFT", "ACTION_CENTER" or "ACTION_RIGHT".
 */
public class DialogView extends JPanel implements ComponentHolder {

    private final JLabel title = new JLabel();
    private final JLabel message = new JLabel();
    private final JButton leftButton = new JButton();
    private final JButton centerButton = new JButton();
    private final JButton rightButton = new JButton();
    /**
     * Not final, because bindPresenter replaces it; the button listeners read this field at each
     * press instead of keeping the listener they were built with.
     */
    private StringListener listener;

    public DialogView(StringListener listener, ComponentFactory factory) {
        super(new BorderLayout());
        this.listener = listener;
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.setOpaque(false);
        addButton(buttons, leftButton, "ACTION_LEFT");
        addButton(buttons, centerButton, "ACTION_CENTER");
        addButton(buttons, rightButton, "ACTION_RIGHT");
        // The centre button stays out of view until enableCenterButton; the left and right buttons
        // keep Swing's default visibility.
        centerButton.setVisible(false);
        add(title, BorderLayout.NORTH);
        add(message, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        setVisible(false);
    }

    private void addButton(JPanel buttons, JButton button, final String actionId) {
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Reads the listener field when the button is pressed, so a listener set later
                // through bindPresenter receives the id; actionId is fixed per button when it is
                // wired.
                listener.accept(actionId);
            }
        });
        buttons.add(button);
    }

    /**
     * Hands the button presses to another listener.
     */
    public void bindPresenter(StringListener listener) {
        this.listener = listener;
    }

    public void applyLayout(SeatLayout layout) {
        // With a null location the panel stays where it is, and only its size is set.
        if (layout.getLocation() != null) {
            setLocation(layout.getLocation());
        }
        setSize(getPreferredSize());
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setMessage(String text) {
        // HTML lets a long message wrap.
        message.setText("<html>" + text + "</html>");
        // Resizing after each message keeps the panel as large as the new text needs.
        // setCenterButtonText and enableCenterButton do not resize.
        setSize(getPreferredSize());
    }

    public void setLeftButtonText(String text) {
        leftButton.setText(text);
        setSize(getPreferredSize());
    }

    public void setLeftButtonVisible(boolean visible) {
        leftButton.setVisible(visible);
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
        setSize(getPreferredSize());
    }

    public void setRightButtonVisible(boolean visible) {
        rightButton.setVisible(visible);
        setSize(getPreferredSize());
    }

    public void setCenterButtonText(String text) {
        centerButton.setText(text);
    }

    public void enableCenterButton() {
        centerButton.setVisible(true);
    }

    /**
     * getView, getComponent and getContainer all return this panel itself.
     */
    public DialogView getView() {
        return this;
    }

    public DialogView getComponent() {
        return this;
    }

    public Container getContainer() {
        return this;
    }
}
