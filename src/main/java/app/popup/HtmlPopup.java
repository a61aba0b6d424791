/*
 * A popup panel built once from the option dialog skin and refilled for each OptionDialog:
 * populate copies the dialog's title, HTML text and button captions and shows the panel, and a
 * button press hides it before running the yes or no action of the dialog last populated. Links
 * activated in the text are passed by their description to the LinkSender.
 */
package app.popup;

import app.dialog5.DialogPanel;
import app.model.convert.LayoutConstants;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import deeplink.LinkSender;
import skin.AvatarSource;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * A dialog with a choice, drawn with the option dialog skin: title, HTML text whose links are sent
 * through the LinkSender, and a yes and a no button. populate with an OptionDialog fills and shows
 * it; either button hides it and runs its action.
 */
public class HtmlPopup extends ImagePanel implements PopupView, ActionListener, HyperlinkListener {
    private final JLabel title;
    private final JEditorPane text;
    private final JButton yesButton;
    private final JButton noButton;
    private final LinkSender linkSender;
    /**
     * Set by populate and read when a button is pressed; each populate replaces it.
     */
    private OptionDialog dialog;

    public HtmlPopup(ComponentFactory factory, AvatarSource avatar, Point location, Dimension size,
            LinkSender linkSender) {
        super(factory);
        this.linkSender = linkSender;
        DialogPanel skin = avatar.uiLayout.optionDialog;
        // The background is rendered once at the size given here.
        BufferedImage background = factory.renderImageSized(size.width, size.height, skin.background);
        setImage(background);
        setBounds(location.x, location.y, size.width, size.height);
        title = factory.createPlainLabel(skin.title);
        text = factory.createHtmlPane(skin.text);
        text.addHyperlinkListener(this);
        // The yes and no buttons take the skin's retry and leave button styles.
        yesButton = factory.createButton(skin.retryButton);
        yesButton.addActionListener(this);
        noButton = factory.createButton(skin.leaveButton);
        noButton.addActionListener(this);
        addComponents(title, text, yesButton, noButton);
    }

    /**
     * Centred in the content area, with the default window size.
     */
    public HtmlPopup(ComponentFactory factory, AvatarSource avatar, LinkSender linkSender) {
        // Centres by halving the size difference: content 800 wide and window 600 wide give x 100;
        // a window larger than the content gives a negative coordinate.
        this(factory, avatar, new Point((LayoutConstants.CONTENT_BOUNDS.width - LayoutConstants.DEFAULT_WINDOW_SIZE.width) / 2,
                (LayoutConstants.CONTENT_BOUNDS.height - LayoutConstants.DEFAULT_WINDOW_SIZE.height) / 2),
                LayoutConstants.DEFAULT_WINDOW_SIZE, linkSender);
    }

    public void populate(Object data) {
        dialog = (OptionDialog) data;
        title.setText(dialog.getTitle());
        text.setText(dialog.getText());
        yesButton.setText(dialog.getYesCaption());
        noButton.setText(dialog.getNoCaption());
        setVisible(true);
    }

    public void dismiss() {
        setVisible(false);
    }

    public void actionPerformed(ActionEvent event) {
        // Hidden before the action runs, so an action that populates this popup again leaves it
        // visible.
        dismiss();
        // Any source other than the yes button runs the no action.
        if (event.getSource() == yesButton) {
            dialog.getYesAction().run();
        } else {
            dialog.getNoAction().run();
        }
    }

    public void hyperlinkUpdate(HyperlinkEvent event) {
        // Only activation (a click) is handled, not the entered and exited events.
        if (HyperlinkEvent.EventType.ACTIVATED.equals(event.getEventType())) {
            // Sends the link as written in the text, which getDescription returns even when it
            // forms no valid URL.
            linkSender.send(event.getDescription());
        }
    }
}
