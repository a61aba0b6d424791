package popup.message;

import app.layout2.PointFunction;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.StringBroadcaster;
import app.view.StringListener;
import skin.AvatarSource;
import skin.parse.LinkTextSkin;
import skin.parse.TextSkin;
import ui.helpdialog.HelpDialogSkin;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Panel for displaying a popup message with a close button, a confirm button and optional buttons.
 */
public class PopupView extends ImagePanel implements ActionListener {

    /**
     * Action command of the close button. A PopupAction labelled with this same string would hide
     * the panel instead of running.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";

    private final StringBroadcaster actionHandler;
    private HelpDialogSkin ui;
    private PointFunction layout;
    private JLabel textLabel;
    private Box buttonRow;
    private JPanel content;
    private JButton closeButton;
    private JButton confirmButton;

    /**
     * Replaces the default layout with a path through the first, middle and last popup positions.
     */
    public PopupView(AvatarSource config, ComponentFactory layerFactory) {
        this(config.tableTemplate.popUpMessageDialog, layerFactory);
        Point start = config.tableTemplate.smallTable.popUpMessageDialog.position;
        Point control = config.tableTemplate.popUpMessageDialog.position;
        Point end = config.tableTemplate.largeTable.popUpMessageDialog.position;
        layout = new PointFunction(start, control, end);
    }

    public PopupView(HelpDialogSkin skin, ComponentFactory layerFactory) {

        super(layerFactory, new DefaultButtonFactory());
        ui = skin;
        // Default path, kept when only a skin is given.
        layout = new PointFunction();
        actionHandler = new StringBroadcaster();
        setOpaque(false);

        // Create the main layout
        content = createPanel();
        // content fills the background area starting at the panel's own origin.
        content.setBounds(new Rectangle(new Point(0, 0), ui.background.size));

        // Add the outer frame for the layout
        Rectangle frame = new Rectangle(ui.background.position, ui.background.size);
        JPanel inner = getComponentFactory().createBorderedPanel(
                frame,
                ui.background.fillColor,
                ui.background.alpha,
                (int) ui.background.lineThickness,
                ui.background.lineColor
        );
        inner.add(content);

        // Add the close button
        inner.add(createCloseButton());

        // Add the main content panel
        JPanel panelContent = createPanel();
        // Right inset is the space after the text: width 400 with text at x 20 and width 340 gives
        // 40.
        int right = ui.background.size.width - (ui.text.getX() + ui.text.size.width);
        panelContent.setBorder(new EmptyBorder(
                ui.text.getY(),
                ui.text.getX(),
                0,
                right
        ));

        // Add the main text
        textLabel = getComponentFactory().createPlainLabel(ui.text);
        panelContent.add(textLabel, BorderLayout.CENTER);
        // Button to acknowledge the message
        confirmButton = getComponentFactory().createButtonAt(ui.linkText, new Point(0, 0));
        confirmButton.setOpaque(false);
        confirmButton.addActionListener(this);
        // Hidden until setConfirmLabel receives a non-blank label.
        setConfirmVisible(false);
        panelContent.add(confirmButton, BorderLayout.SOUTH);
        content.add(panelContent, BorderLayout.CENTER);

        // Adjust the layout to reflect the button and label text
        inner.setBounds(fitBounds(inner));
        installPanel(inner);
        add(inner);
        setBounds(inner.getBounds());
        // Starting location from the skin; onFractionChanged later moves the panel along the
        // layout path.
        setLocation(new Point(ui.position.x, ui.position.y));
    }

    /**
     * Adds a listener that can handle all of the buttons in this component
     */
    public void addListener(StringListener l) {
        // Add the listener to all the buttons in the confirm dialog
        actionHandler.addListener(l);
    }

    /**
     * Sets the text to show next to the OK button
     */
    public void setConfirmLabel(String okText) {
        // Null or whitespace-only text hides and disables the confirm button.
        if (okText == null || okText.trim().isEmpty()) {
            setConfirmVisible(false);
        } else {
            // The label is also the action command, so PopupMessage.findAction matches it against
            // the default action's text.
            confirmButton.setText(okText);
            // Use the text as the action command to ecaute
            confirmButton.setActionCommand(okText);
            setConfirmVisible(true);
        }
    }

    /**
     * Shows or hides the OK link to dismiss the current message.
     */
    public void setConfirmVisible(boolean b) {
        confirmButton.setVisible(b);
        // Also disabled so that it cannot fire while hidden.
        confirmButton.setEnabled(b);
    }

    /**
     * Adds the given buttons to the dialog.
     */
    public void setButtons(PopupAction... actions) {
        // Removes the previous row so that repeated calls replace the buttons rather than stacking
        // them.
        if (buttonRow != null) {
            content.remove(buttonRow);
        }
        LinkTextSkin skin = ui.textButton;
        buttonRow = Box.createHorizontalBox();
        // No top inset; skin x on the left and right, skin y at the bottom.
        buttonRow.setBorder(BorderFactory
                .createEmptyBorder(0, skin.getX(),
                        skin.getY(),
                        skin.getX()
                )
        );
        for (PopupAction action : actions) {
            JButton button = getComponentFactory().createButtonAt(skin, new Point(0, 0));
            button.setText(action.getText());
            button.setOpaque(false);
            // The label is the command, so buttons with the same label run the same action.
            button.setActionCommand(action.getText());
            button.addActionListener(this);
            buttonRow.add(button);
        }
        content.add(buttonRow, BorderLayout.SOUTH);
        // Re-lays out content after the row is removed and added.
        content.validate();
    }

    /**
     * Sets the visibility of the close button at the top of the panel
     */
    public void setCloseVisible(boolean b) {
        closeButton.setVisible(b);
    }

    /**
     * Sets the message text of the dialog
     */
    public void setMessageText(String confirm) {
        textLabel.setText(confirm);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Assumes the source is a JButton, which holds for the close, confirm and row buttons
        // created here.
        JButton button = (JButton) event.getSource();
        actionHandler.accept(button.getActionCommand());
    }

    @Override
    public void onFractionChanged(double onFraction) {
        super.onFractionChanged(onFraction);
        // Move the dialog along its path
        setLocation(layout.evaluate(onFraction));
    }

    // <builders>

    private JButton createCloseButton() {
        TextSkin skin = ui.closeButton;
        // Places the close button flush with the top-right corner: background width 400 and button
        // width 24 give x 376.
        Point pos = new Point(ui.background.size.width - ui.closeButton.size.width, 0);
        closeButton = getComponentFactory().createIconButton(skin, pos);
        closeButton.setText("X");
        closeButton.setBorder(new EmptyBorder(
                0,
                ui.closeButton.getX(),
                ui.closeButton.getY(),
                ui.closeButton.getX()
        ));
        closeButton.setOpaque(false);
        closeButton.setActionCommand(ACTION_CLOSE);
        closeButton.addActionListener(this);
        return closeButton;
    }

    private JPanel createPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        return panel;
    }

    /**
     * The panel's location with the size its content asks for.
     */
    private Rectangle fitBounds(JPanel panel) {
        return new Rectangle(panel.getLocation(), panel.getPreferredSize());
    }

    /**
     * Lays the panel's content out at the panel's current size.
     */
    private void installPanel(JPanel panel) {
        panel.validate();
    }

    // </builders>

}
