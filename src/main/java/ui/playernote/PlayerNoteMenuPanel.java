/*
 * Builds the note editor panel from a dialog skin: a title label, a length-limited text area in a
 * scroll pane, a save button on a bottom bar, and an animated loading image. The menu presenter
 * drives it by switching between editable and read-only modes, filling the title and text, and
 * starting or stopping the loading animation. It reads the edited text back when saving. Save
 * presses reach the presenter through SaveNoteMouseListener. The panel moves to the context's
 * position whenever the animation fraction changes.
 */
package ui.playernote;

import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import app.swing.AnimatedImageComponent;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import dialog.DialogBox;
import filter.LengthLimit;
import skin.scrollbar.ScrollBarSkin;
import util.TextFilterDocument;

public class PlayerNoteMenuPanel extends ImagePanel {
    /**
     * Package-private so SaveNoteMouseListener can reach it. It stays null until setPresenter is
     * called.
     */
    StringListener presenter;
    private JLabel nameLabel;
    private String noteValue;
    private JTextArea noteArea;
    /**
     * Package-private because SaveNoteMouseListener checks whether it is enabled before saving.
     */
    JButton saveButton;
    private AnimatedImageComponent chartPanel;
    private PlayerNoteContext contextHolder;
    
    public PlayerNoteMenuPanel(PlayerNoteContext context, ComponentFactory f, int noteSizeLimit) {
        super(f, new DefaultButtonFactory());
        this.contextHolder = context;
        
        layoutComponents(contextHolder.getEditorSkin(), contextHolder.getScrollBarSkin(), noteSizeLimit);
    }
    
    public void setPresenter(StringListener presenter) {
        this.presenter = presenter;
    }

    private void layoutComponents(DialogBox bg, ScrollBarSkin scrollbarSkin, int noteSizeLimit) {
        setBackground(bg.background.fillColor);
        
        JPanel panelTitle = getComponentFactory().createTiledPanel(bg.titlebar);
        nameLabel = getComponentFactory().createLabel(bg.title);
        
        add(nameLabel);
        add(panelTitle);
        
        // Keeps the title skin's key as a message pattern, which setNameText later fills with the
        // player name.
        this.noteValue = bg.title.key;
        
        noteArea = getComponentFactory().createTextArea(bg.text);
        noteArea.setOpaque(true);
        noteArea.setBackground(bg.background.fillColor);
        // Swapping in the filtering document applies LengthLimit with noteSizeLimit to the note
        // text.
        noteArea.setDocument(new TextFilterDocument(new LengthLimit(noteSizeLimit)));
        
        add(getComponentFactory().createScrollPane(noteArea, scrollbarSkin));
        
        JPanel panel1 = getComponentFactory().createTiledPanel(bg.bottomBar);
        add(panel1);
        // Z-order 1 places the bottom bar behind the save button, which is put at 0 next.
        setComponentZOrder(panel1, 1);
        
        saveButton = getComponentFactory().createButtonAt(bg.bottomText, new Point());
        saveButton.setText(bg.bottomText.key);
        saveButton.addMouseListener(new SaveNoteMouseListener(this));
        add(saveButton);
        setComponentZOrder(saveButton, 0);
        
        // The loading animation cycles through the six frames of the context's loading skin.
        // showChart and hideChart start and stop it.
        chartPanel = new AnimatedImageComponent(100,
                contextHolder.getLoadingSkin().loading1.image,
                contextHolder.getLoadingSkin().loading2.image,
                contextHolder.getLoadingSkin().loading3.image,
                contextHolder.getLoadingSkin().loading4.image,
                contextHolder.getLoadingSkin().loading5.image,
                contextHolder.getLoadingSkin().loading6.image
                );

        // setBounds sets both size and origin. The setLocation that follows replaces only the
        // origin with the skin position and keeps the computed size.
        setBounds(getBounds2());
        
        setLocation(bg.position);
        
        addComponents(chartPanel);
        // Z-order 0 keeps the loading animation in front of the other controls.
        setComponentZOrder(chartPanel, 0);
    }

    public void setNameText(String noteName) {
        // Fills the title pattern kept from the skin with the given player name.
        String text = getMessages().formatPattern(noteValue, noteName);
        nameLabel.setText(text);
    }

    public void setNoteText(String text) {
        this.noteArea.setText(text);
    }
    
    public String getNoteText() {
        return noteArea.getText();
    }
    
    /**
     * The save button is hidden as well as disabled. SaveNoteMouseListener acts only when the
     * button is enabled, so read-only mode sends no save.
     */
    public void setEditable(boolean isEditable) {
        noteArea.setEditable(isEditable);
        
        saveButton.setEnabled(isEditable);
        saveButton.setVisible(isEditable);
    }
    
    /**
     * The animation starts before the image is shown, and hideChart hides it before stopping. The
     * image is therefore never visible while still.
     */
    public void showChart() {
        chartPanel.startAnimation();
        chartPanel.setVisible(true);
    }
    
    public void hideChart() {
        chartPanel.setVisible(false);
        chartPanel.stopAnimation();
    }

    public void focusNoteArea() {
        noteArea.requestFocusInWindow();
    }
    
    @Override
    public void onFractionChanged(double fraction) {
        // Repositions the panel at the point the context's function returns for this fraction.
        setLocation(contextHolder.pointAt(fraction));
    }
}
