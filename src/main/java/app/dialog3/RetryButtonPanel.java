/*
 * Builds the handshake-failed dialog from the skin and turns its close button into a retry
 * control. The panel takes its size and image from the dialog background and sits at the lobby
 * dialog location. It holds a title, a read-only info text and the button. A click sends "RETRY"
 * to the StringListener given to setCallback, which RetryPanel registers in its own constructor.
 */
package app.dialog3;

import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import ui.closeinfo.CloseInfoDialog;
import ui.frame.DialogFrame;
import app.view.ImagePanel;
import app.view.StringListener;
import skin.AvatarSource;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class RetryButtonPanel extends ImagePanel implements ActionListener {
    private JButton retryButton;
    private StringListener callback;

    public RetryButtonPanel(ComponentFactory context, AvatarSource customSkin) {
        super(false, context, new DefaultButtonFactory());
        buildLayout(customSkin);
    }

    public void setCallback(StringListener callback) {
        this.callback = callback;
    }

    private void buildLayout(AvatarSource customSkin) {
        Point location = customSkin.screens.lobby.dialogLocation.position;
        placeDialog(customSkin.screens.handShakeFailedDialog, location);
    }

    private void placeDialog(CloseInfoDialog skin, Point location) {
        DialogFrame dialog = skin.dialog;
        ImageSkin background = dialog.background;
        TextSkin title = dialog.title;
        setSize(background.image.getWidth(null), background.image.getHeight(null));
        setLocation(location);
        setImage(background.image);

        add(getComponentFactory().createTextLabelComponent(title));

        TextSkin infoText = skin.infoText;
        add(getComponentFactory().createReadOnlyTextArea(infoText));

        ButtonEdgeSkin button = skin.closeButton;
        // The skin's close button is reused as the retry toggle; actionPerformed compares the
        // event source to this field to recognise it.
        this.retryButton = getComponentFactory().createStateToggle(button);
        retryButton.addActionListener(this);
        add(retryButton);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if(event.getSource() == retryButton) {
            // callback has no null check, so setCallback must run before the button can be
            // clicked.
            callback.accept("RETRY");
        }
    }
}
