package app.popup;

import app.dialog5.DialogPanel;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import concurrent.noop.NoOpRunnable;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * A message dialog on a background image: title, text and one button. populate with a
 * PopupMessage fills and shows it; the button runs the message's action and hides the dialog.
 */
public class MessagePopup extends ImagePanel implements PopupView, ActionListener {
    private final JLabel title;
    private final JLabel text;
    private final JButton button;
    private Runnable action = NoOpRunnable.INSTANCE;

    public MessagePopup(ComponentFactory factory, DialogPanel skin, BufferedImage background, Point location) {
        super(factory);
        setImage(background);
        setBounds(location.x, location.y, background.getWidth(), background.getHeight());
        title = factory.createPlainLabel(skin.title);
        text = factory.createPlainLabel(skin.text);
        button = factory.createButton(skin.leaveButton);
        button.addActionListener(this);
        addComponents(title, text, button);
    }

    /**
     * Drawn on the skin's own background; the flag tells whether the button is shown.
     */
    public MessagePopup(ComponentFactory factory, Point location, DialogPanel skin, boolean withButton) {
        this(factory, skin, factory.renderImage(skin.background), location);
        button.setVisible(withButton);
    }

    /**
     * A PopupMessage sets title, text, button caption and action; a String sets the text only.
     */
    public void populate(Object data) {
        if (data instanceof PopupMessage) {
            PopupMessage message = (PopupMessage) data;
            title.setText(message.getTitle());
            text.setText(message.getText());
            button.setText(message.getButtonCaption());
            action = message.getAction();
        } else {
            text.setText(String.valueOf(data));
        }
        setVisible(true);
    }

    public void dismiss() {
        setVisible(false);
    }

    public void actionPerformed(ActionEvent event) {
        dismiss();
        action.run();
    }
}
