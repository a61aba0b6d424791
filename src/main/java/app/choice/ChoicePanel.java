/*
 * Shows a scaled table image with one checkbox per seat, plus an enable checkbox and two
 * description labels. A ButtonGroup keeps at most one seat selected, and getSelectedChoice reads
 * that seat back from the selected box's action command. Ticking the enable box enables the seats,
 * hides the translucent overlay and recolours the labels, and it picks seat 7 if no seat is chosen
 * yet.
 */
package app.choice;

import skin.parse.PanelSkin;
import app.ui.button.ButtonPane;

import app.model.convert.ColorLookup;
import app.model.convert.ModelConverter;
import app.swing.ImagePanel;
import app.ui.actions.ComponentFactory;
import seating.SeatId;
import ui.table.TablePanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ChoicePanel extends JPanel implements ActionListener {

    private JCheckBox enabledBox;
	private JCheckBox[] choiceBoxes;
	private ButtonGroup choiceGroup;
	private JLabel leftLabel;
	private JLabel rightLabel;
    private Color enabledColor;
    private Color disabledColor;
    private JPanel innerPanel;

    public ChoicePanel(final ComponentFactory factory, TablePanel color) {
        // No layout manager, so each child keeps whatever bounds it is given.
        super(null);
        this.setOpaque(false);
        ImagePanel c = factory.createScaledImage(color.tableView.table,
                color.tableView.position);
        this.add(c);
        PanelSkin s = color.tableView.disabledBackground;
        // The overlay covers the table image and is visible only while the choices are disabled.
        this.innerPanel = factory.createTranslucentPanel(
                ModelConverter.shapeToRectangle(s), s.fillColor, s.alpha);
        c.add(this.innerPanel);
        this.enabledBox = factory.createCheckBox(color.enableButton);
        this.enabledBox.setActionCommand("ENABLED_BUTTON");
        this.add(this.enabledBox);
        this.enabledBox.addActionListener(this);
        this.leftLabel = factory.createToggledLabel(color.firstDescription,
                true);
        this.add(this.leftLabel);
        this.rightLabel = factory.createToggledLabel(color.secondDescription,
                true);
        this.add(this.rightLabel);
        // Both labels use the first description's colour when enabled, and its "disabledColor"
        // property when disabled, falling back to gray if that property is absent.
        this.enabledColor = color.firstDescription.color;
        this.disabledColor = ColorLookup.getColorOrDefault(
                color.firstDescription.properties, "disabledColor",
                Color.GRAY);
        this.choiceGroup = new ButtonGroup();
        this.choiceBoxes = new JCheckBox[color.tableView.seats.size()];
        for (int i = 0; i < this.choiceBoxes.length; i++) {
            this.choiceBoxes[i] = factory.createButtonPaneCheckBox(
            		(ButtonPane) color.tableView.seats.get(i));
            // The index stored here is what getSelectedChoice parses back.
            this.choiceBoxes[i].setActionCommand(String.valueOf(i));
            c.add(this.choiceBoxes[i]);
            this.choiceGroup.add(this.choiceBoxes[i]);
        }
    }

    /**
     * With no box selected the index passed to SeatId.fromIndex is -1, which actionPerformed
     * checks through isUnset.
     */
    public SeatId getSelectedChoice() {
        ButtonModel model = this.choiceGroup.getSelection();
        String command = "-1";
        if (model != null) {
            command = model.getActionCommand();
        }
        return SeatId.fromIndex(Integer.valueOf(command).intValue());
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("ENABLED_BUTTON")) {
            setChoicesEnabled(this.enabledBox.isSelected());
            if (this.enabledBox.isSelected() && this.getSelectedChoice().isUnset()) {
                // Requires at least eight seats, or indexing the array throws
                // ArrayIndexOutOfBoundsException.
                this.choiceBoxes[7].setSelected(true);
            }
        }
    }

    public void setChoicesEnabled(boolean value) {
        for (JCheckBox box : choiceBoxes) {
        	box.setEnabled(value);
        }
        this.innerPanel.setVisible(!value);
        Color newColor = value ? this.enabledColor : this.disabledColor;
        this.leftLabel.setForeground(newColor);
        this.rightLabel.setForeground(newColor);
    }

    public boolean isEnabledChecked() {
        return this.enabledBox.isSelected();
    }

    public void setChoiceSelected(int index, boolean selected) {
        this.choiceBoxes[index].setSelected(selected);
    }

    /**
     * setSelected raises no ActionEvent, so this does not reach actionPerformed, and callers must
     * apply setChoicesEnabled themselves.
     */
    public void setEnabledChecked(boolean choiceEnabled) {
        this.enabledBox.setSelected(choiceEnabled);
    }
}
