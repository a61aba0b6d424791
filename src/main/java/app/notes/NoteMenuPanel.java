/*
 * Draws the player-note menu in one layered pane: a tag background image, six classification
 * toggles, a hidden toggle, a note icon and button, and, on mirrored placements, a play-time
 * summary box. The six visible toggles and the hidden one share a button group, so selecting the
 * hidden one clears the visible choice. Clicks report string keys to the listener that the
 * presenter sets. The presenter drives position, selected classification and play time through the
 * public methods. A transparent backdrop on the top layer catches presses and forwards them to
 * whatever lies beneath.
 */
package app.notes;

import app.messages.DefaultTimeFormatter;
import app.messages.LocalizationKey;
import app.model.convert.ModelConverter;
import app.swing.WrappingLabel;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import clock.TimeInterval;
import note.Note;
import notetag.NoteTag;
import playtime.PlayTimeBox;
import skin.parse.ImageSkin;
import toggle.ToggleImage;
import java.awt.Point;
import java.util.HashMap;
import java.util.Map;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class NoteMenuPanel extends ImagePanel {

    /**
     * This toggle belongs to the group but is never added to the layers; selecting it deselects
     * every visible classification toggle.
     */
    JToggleButton hiddenButton;
    /**
     * The presenter sets this listener. Button listeners and the backdrop call it, so it must be
     * set before any user input.
     */
    StringListener listener;
    /**
     * Maps each toggle to the key string it reports; the map is filled while the toggles are
     * created.
     */
    Map buttonKeys = new HashMap();
    private JToggleButton classification0Button;
    private JToggleButton classification1Button;
    private JToggleButton classification2Button;
    private JToggleButton classification3Button;
    private JToggleButton classification4Button;
    private JToggleButton classification5Button;
    private NoteMenuPlacement placement;
    private WrappingLabel playTimeLabel;
    private JLayeredPane layers = new JLayeredPane();


    public NoteMenuPanel(NoteMenuPlacement placement, ComponentFactory parentSkin) {
        super(parentSkin, new DefaultButtonFactory());
        this.placement = placement;
        build();
        setScaled(false);
    }

    public void setListener(StringListener listener) {
        this.listener = listener;
    }

    private void build() {
        NoteTag seat = placement.getSeat();
        PlayTimeBox playTime = placement.getPlayTime();
        boolean mirrored = placement.isMirrored();

        // Sizing comes first because the layered pane copies the panel's bounds on the next lines
        // and the backdrop takes the panel's size.
        sizePanel(this, seat, playTime);

        layers.setLayout(null);
        layers.setBounds(getBounds());

        // Only mirrored placements get the summary box, so playTimeLabel stays null otherwise;
        // updatePlayTime checks the same flag before it touches the label.
        if (mirrored) {
            layers.add(createSummaryPanel(), JLayeredPane.DEFAULT_LAYER);
        }

        addClassificationButtons();
        // The backdrop is added after the buttons and on the popup layer, so it lies above every
        // other child and covers the whole panel.
        addBackdrop();

        setOpaque(false);
        add(layers);
    }

    private void addBackdrop() {
        JPanel backdropPanel = new JPanel(null);
        backdropPanel.setSize(getSize());
        backdropPanel.setOpaque(false);
        backdropPanel.addMouseListener(new OutsideClickDismisser(this, backdropPanel));
        layers.add(backdropPanel, JLayeredPane.POPUP_LAYER);
    }

    private void sizePanel(JComponent thisPanel, NoteTag seat, PlayTimeBox playTime) {
        // Width is the larger of the play-time box and the tag image. Height reaches the lower edge
        // of the tag image or of the play-time box at its y offset, whichever is lower. For example,
        // a 58 high image with a 20 high box at y 58 gives 78.
        int w = Math.max(playTime.playTimeBackground.size.width, seat.tagBackground.image.getWidth());
        int h = Math.max(seat.tagBackground.image.getHeight(), seat.playTime.getY() + playTime.playTimeBackground.size.height);
        thisPanel.setSize(w, h);
    }

    private JPanel createSummaryPanel() {
        PlayTimeBox playTime = placement.getSeat().playTime;
        // The box takes its bounds, fill colour and line colour from the seat's play-time
        // background. The title is localized, and the time reads 0h 0m until updatePlayTime runs.
        JPanel summaryPanel = getComponentFactory().createColorBox(ModelConverter.shapeToRectangle(playTime.playTimeBackground), playTime.playTimeBackground.fillColor, playTime.playTimeBackground.lineColor);
        summaryPanel.setBorder(BorderFactory.createLineBorder(playTime.playTimeBackground.lineColor));

        summaryPanel.setLocation(playTime.position);

        WrappingLabel playTimeTitle = getComponentFactory().createTextLabelComponent(playTime.playtimeHeader);
        playTimeTitle.setText(getMessages().format(LocalizationKey.TABLE_USER_MENU_PLAY_TIME));

        playTimeLabel = getComponentFactory().createTextLabelComponent(playTime.playtimeTime);
        playTimeLabel.setText("0h 0m");

        summaryPanel.add(playTimeTitle);
        summaryPanel.add(playTimeLabel);

        return summaryPanel;
    }

    private void addClassificationButtons() {
        NoteTag panel = placement.getSeat();
        // The tag background goes on the default layer, so the toggles, icon and note button on
        // the palette layer draw above it.
        app.swing.ImagePanel background = getComponentFactory().composeImages(new ImageSkin[]{panel.tagBackground});
        layers.add(background, JLayeredPane.DEFAULT_LAYER);

        ButtonGroup copy = new ButtonGroup();

        classification0Button = createToggle(copy, panel.tag0Image, "selected_classification_0");
        layers.add(classification0Button, JLayeredPane.PALETTE_LAYER);

        classification1Button = createToggle(copy, panel.tag1Image, "selected_classification_1");
        layers.add(classification1Button, JLayeredPane.PALETTE_LAYER);

        classification2Button = createToggle(copy, panel.tag2Image, "selected_classification_2");
        layers.add(classification2Button, JLayeredPane.PALETTE_LAYER);

        classification3Button = createToggle(copy, panel.tag3Image, "selected_classification_3");
        layers.add(classification3Button, JLayeredPane.PALETTE_LAYER);

        classification4Button = createToggle(copy, panel.tag4Image, "selected_classification_4");
        layers.add(classification4Button, JLayeredPane.PALETTE_LAYER);

        classification5Button = createToggle(copy, panel.tag5Image, "selected_classification_5");
        layers.add(classification5Button, JLayeredPane.PALETTE_LAYER);

        // The hidden toggle joins the group and gets a key, but it has no listener and is never
        // shown.
        hiddenButton = new JToggleButton();
        copy.add(hiddenButton);
        buttonKeys.put(hiddenButton, "selected_hidden");

        // Presses on this button are handled by NoteButtonListener rather than by a classification
        // listener.
        JButton noteButton = getComponentFactory().createButtonAt(panel.noteText, new Point());
        noteButton.setText(panel.noteText.key);
        noteButton.addMouseListener(new NoteButtonListener(this));

        app.swing.ImagePanel noteIcon = getComponentFactory().createImagePanel(panel.noteIcon.image, ModelConverter.imageBoxToRectangle(panel.noteIcon));
        layers.add(noteIcon, JLayeredPane.PALETTE_LAYER);
        layers.add(noteButton, JLayeredPane.PALETTE_LAYER);
    }

    private JToggleButton createToggle(ButtonGroup copy, ToggleImage panel, String name) {
        // Each toggle joins the shared group, is registered under its key, and gets its own press
        // listener bound to this panel.
        JToggleButton classificationButton = getComponentFactory().createToggleImage(panel);
        copy.add(classificationButton);
        buttonKeys.put(classificationButton, name);
        classificationButton.addMouseListener(new ClassificationButtonListener(this, classificationButton));
        return classificationButton;
    }

    public void setPosition(int strategy) {
        // strategy picks the point function that the factory stored under that index, and the
        // function is evaluated at the current scale.
        setLocation(placement.positionFor(getScale(), strategy));
    }

    public void selectClassification(Note note) {
        // Values 0 to 5 select the matching toggle. Any other value, such as the 6 the presenter
        // sets for no choice, selects the hidden button and so clears the visible toggles.
        switch (note.getClassification()) {
            case 0: {
                classification0Button.setSelected(true);
                break;
            }
            case 1: {
                classification1Button.setSelected(true);
                break;
            }
            case 2: {
                classification2Button.setSelected(true);
                break;
            }
            case 3: {
                classification3Button.setSelected(true);
                break;
            }
            case 4: {
                classification4Button.setSelected(true);
                break;
            }
            case 5: {
                classification5Button.setSelected(true);
                break;
            }
            default:
                hiddenButton.setSelected(true);
        }
    }

    public void updatePlayTime(TimeInterval timeInterval) {
        if (placement.isMirrored()) {
            // Formatting happens only for mirrored placements, which are the only case where the
            // summary label exists.
            DefaultTimeFormatter defaultTimeFormatter = new DefaultTimeFormatter();
            String formatted = defaultTimeFormatter.formatDuration(timeInterval);
            playTimeLabel.setText(formatted);
        }
    }


}
