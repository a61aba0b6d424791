/*
 * Builds the card-back chooser: an enable checkbox and a description at the top, a preview label
 * on the west, and a scrollable four-column grid of image buttons in the centre. Clicking a button
 * goes through PickerActionListener to selectCard, which puts a border on the chosen button and
 * shows the preview image with the same index. Toggling the checkbox goes through
 * PickerCheckListener to refreshControls, which enables or disables the preview and every button
 * together. selectedIndex stays -1 until selectCard runs, and the constructor must finish building
 * the preview and the buttons before either callback can work.
 */
package app.cardback;

import skin.parse.ImageSkin;
import skin.parse.PanelSkin;


import app.layout2.ImageTinter;
import app.layout2.TranslucentPanel;

import ui.avatars.AvatarPreviewPanel;
import app.ui.actions.ComponentFactory;
import app.avatar.AvatarConfig;
import skin.AvatarSource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class CardBackPicker extends JPanel {

    /**
     * Kept so that buildButtons and selectCard can reach uiLayout after construction.
     */
    private AvatarSource owner;
    private JLabel previewLabel;
    /**
     * -1 means no card has been chosen, and CardBackSettings checks for that value.
     */
    private int selectedIndex = -1;
    private JCheckBox enabledBox;
    /**
     * Holds the same buttons as allButtons: selectCard walks this list and refreshControls walks
     * allButtons.
     */
    private List cardButtons;
    private List allButtons = new ArrayList();
    /**
     * One shared empty border, put back on every button that is not the current selection.
     */
    private Border emptyBorder = BorderFactory.createEmptyBorder();
    /**
     * The disabled-overlay skin supplies the tint colour and alpha for disabled icons, and the
     * line colour and thickness of the selection border.
     */
    private final PanelSkin imageSettings;

    public CardBackPicker(AvatarSource owner, ComponentFactory factory) {
        this.owner = owner;
        AvatarPreviewPanel panel = owner.screens.tabbedPreferenceDialog.tabbedPane.avatarsPanel;
        this.imageSettings = panel.disabledOverlay;
        AvatarConfig config = owner.uiLayout.avatarIcons;
        // default preview size when no avatar images are configured
        Dimension dim = config.avatarPreview.isEmpty() ? new Dimension(128, 128)
        		: new Dimension(((ImageSkin) config.avatarPreview.get(0)).image.getWidth(),
        				((ImageSkin) config.avatarPreview.get(0)).image.getHeight());
        this.setOpaque(false);
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        // Horizontal gap between the preview and the grid, floored at zero: with a 200 px preview
        // background, a 128 px image and a 300 px matrix background the gap is 200 + 128 - 300 =
        // 28, while 100 + 128 - 400 gives 0.
        int x = Math.max(0, panel.previewBackground.size.width + dim.width
                - panel.selectionMatrixBackground.size.width);
        this.setLayout(new BorderLayout(x, 0));
        Box box = Box.createVerticalBox();
        this.enabledBox = factory.createCheckBox(panel.avatarsCheckBox);
        this.enabledBox.setBorder(new LineBorder(Color.RED));
        this.enabledBox.addItemListener(new PickerCheckListener(this));

        box.add(this.enabledBox);
        box.add(Box.createVerticalStrut(5));
        box.add(factory.createTextLabelComponent(panel.description));

        this.add(box, "North");
        // Both builders must run before refreshControls or selectCard, because those methods
        // dereference previewLabel and cardButtons.
        this.buildPreview(dim, panel);
        this.buildButtons(panel, config, factory);
    }

    /**
     * Makes the preview and all buttons follow the checkbox, so while it is unchecked Swing shows
     * their tinted disabled icons.
     */
    final void refreshControls() {
        this.previewLabel.setEnabled(this.enabledBox.isSelected());
        Iterator it = this.allButtons.iterator();
        while (it.hasNext()) {
            JButton next = (JButton) it.next();
            next.setEnabled(this.enabledBox.isSelected());
        }
    }

    private void buildButtons(final AvatarPreviewPanel panel, AvatarConfig resources,
            ComponentFactory factory) {
        List selection = resources.selectionMatrix;
        this.cardButtons = new ArrayList();
        PickerActionListener l = new PickerActionListener(this);
        JPanel buttonPanel = new TranslucentPanel(panel.selectionMatrixBackground.fillColor, panel.selectionMatrixBackground.alpha);
        // Zero rows with four columns lets the rows grow as needed: ten images give three rows,
        // the last one holding two buttons.
        buttonPanel.setLayout(new GridLayout(0, 4, 0, 0));
        Iterator it = selection.iterator();
        while (it.hasNext()) {
            ImageSkin entry = (ImageSkin) it.next();
            BufferedImage image = entry.image;
            JButton button = new JButton(new ImageIcon(image));
            button.setOpaque(false);
            button.setContentAreaFilled(false);
            button.setBorder(this.emptyBorder);
            // The disabled icon is the same image tinted with the overlay colour and alpha, so
            // switching the picker off dims every choice.
            button.setDisabledIcon(new ImageIcon(ImageTinter.tint(image,
                    this.imageSettings.fillColor, this.imageSettings.alpha)));
            Dimension dim = new Dimension(image.getWidth(), image.getHeight());
            button.setMaximumSize(dim);
            button.setPreferredSize(dim);
            // The action command is the entry's position in the selection list, and both
            // PickerActionListener and selectCard rely on it. If one entry appears twice, indexOf
            // gives both buttons its first position.
            button.setActionCommand(Integer.toString(selection.indexOf(entry)));
            button.addActionListener(l);
            this.allButtons.add(button);
            buttonPanel.add(button);
            this.cardButtons.add(button);
        }
        JScrollPane scroll = factory.createScrollPaneWithPolicy(buttonPanel,
                owner.uiLayout.verticalScrollbar, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // A non-opaque viewport lets the translucent grid background show through the scroll pane.
        scroll.getViewport().setOpaque(false);
        this.add(scroll, "Center");
    }

    private void buildPreview(Dimension dim, final AvatarPreviewPanel panel) {
        JPanel component = new TranslucentPanel(panel.previewBackground.fillColor, panel.previewBackground.alpha);
        component.setLayout(new BoxLayout(component, BoxLayout.PAGE_AXIS));
        // Glue above and below the label centres it vertically in the preview column.
        component.add(Box.createGlue());
        this.previewLabel = new JLabel();
        this.previewLabel.setOpaque(false);
        component.add(this.previewLabel);
        component.add(Box.createGlue());
        this.previewLabel.setPreferredSize(dim);
        this.add(component, "West");
    }

    /**
     * Stores the index even when no button matches it. The matching button gets the border and the
     * preview takes avatarPreview at the same index, so that list needs an entry there. An index
     * with no button, such as -1, clears every border and leaves the preview as it was.
     */
    public void selectCard(int index) {
        this.selectedIndex = index;
        Border b = new LineBorder(this.imageSettings.lineColor,
                (int) this.imageSettings.lineThickness);
        List previews = this.owner.uiLayout.avatarIcons.avatarPreview;
        Iterator it = this.cardButtons.iterator();
        while (it.hasNext()) {
            JButton next = (JButton) it.next();
            if (next.getActionCommand().equals("" + index)) {
                next.setBorder(b);
                this.previewLabel
                        .setIcon(new ImageIcon(((ImageSkin) previews.get(index)).image));
                Image image = ImageTinter
                        .tint(((ImageSkin) previews.get(index)).image,
                                this.imageSettings.fillColor,
                                this.imageSettings.alpha);
                this.previewLabel.setDisabledIcon(new ImageIcon(image));
            } else {
                next.setBorder(this.emptyBorder);
            }
        }
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public boolean isEnabledChecked() {
        return this.enabledBox.isSelected();
    }

    /**
     * setSelected raises an item event only when the state changes, so refreshControls is called
     * directly to cover the unchanged case.
     */
    public void setEnabledChecked(boolean value) {
        this.enabledBox.setSelected(value);
        refreshControls();
    }
}
