/*
 * Settings panel with two independent groups, PLNL and FL, each made of a master check box and two
 * option boxes held in a ButtonGroup. Clicking a master box enables or disables its two options to
 * match its selected state. The public setters and getters let a binder push stored values in and
 * read the user's choices back out. The panel is transparent and has no layout manager.
 */
package app.settings.binding;

import skin.AvatarSource;
import app.swing.DisabledStateCheckBox;
import app.ui.actions.ComponentFactory;
import app.ui.autobuy.AutoBuyPane;
import ui.checkbox.CheckboxLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class CheckBoxPanel extends JPanel implements ActionListener {

	private ButtonGroup plnlGroup;
	private JCheckBox plnlCheckBox;
	private DisabledStateCheckBox plnlOption1;
	private DisabledStateCheckBox plnlOption2;

	private ButtonGroup flGroup;
	private JCheckBox flCheckBox;
	private DisabledStateCheckBox flOption1;
	private DisabledStateCheckBox flOption2;

	public CheckBoxPanel(ComponentFactory componentFactory, AutoBuyPane autoBuyPane, AvatarSource avatarSource) {
		// Passing null removes the layout manager, so children keep whatever bounds they already
		// have.
		super(null);
		this.setOpaque(false);

		plnlGroup = new ButtonGroup();
		// createCheckBox also adds the box to this panel, so the master box is added before its
		// options.
		plnlCheckBox = createCheckBox(autoBuyPane.autoBuyPLNLCheckBox, componentFactory);

		// actionPerformed compares against this exact string to tell the two master boxes apart.
		plnlCheckBox.setActionCommand("PLNL_CHECK_BOX_PRESSED");
		plnlCheckBox.addActionListener(this);

		// Option2 is built from the High skin and option1 from the Low skin, and SettingsBinder
		// relies on this when it maps HIGH and LOW.
		plnlOption2 = componentFactory.createDisabledCheckBox(autoBuyPane.autoBuyPLNLHighRadioButton);
		plnlOption1 = componentFactory.createDisabledCheckBox(autoBuyPane.autoBuyPLNLowRadioButton);

		add(plnlOption2);
		add(plnlOption1);

		// Grouping allows at most one of the two options to be selected at a time.
		plnlGroup.add(plnlOption2);
		plnlGroup.add(plnlOption1);

		flGroup = new ButtonGroup();
		flCheckBox = createCheckBox(autoBuyPane.autoBuyFLCheckBox, componentFactory);

		flCheckBox.setActionCommand("FL_CHECK_BOX_PRESSED");
		flCheckBox.addActionListener(this);

		flOption2 = componentFactory.createDisabledCheckBox(autoBuyPane.autoBuyFLHighRadioButton);
		flOption1 = componentFactory.createDisabledCheckBox(autoBuyPane.autoBuyFLLowRadioButton);

		add(flOption2);
		add(flOption1);

		flGroup.add(flOption2);
		flGroup.add(flOption1);
	}

	private JCheckBox createCheckBox(CheckboxLabel skin, ComponentFactory componentFactory) {
		JCheckBox result = componentFactory.createCheckBox(skin);
		add(result);
		return result;
	}
	
	public void setPlnlChecked(boolean enabled) {
		plnlCheckBox.setSelected(enabled);
	}

	public boolean isPlnlChecked() {
		return plnlCheckBox.isSelected();
	}

	public void setPlnlOption1Enabled(boolean enabled) {
		plnlOption1.setEnabled(enabled);
	}

	public void setPlnlOption2Enabled(boolean enabled) {
		plnlOption2.setEnabled(enabled);
	}

	public void setPlnlOption1Selected(boolean selected) {
		plnlOption1.setSelected(selected);
	}

	public boolean isPlnlOption2Selected() {
		return plnlOption2.isSelected();
	}

	public void setPlnlOption2Selected(boolean selected) {
		plnlOption2.setSelected(selected);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Only the clicked group changes. For example, unchecking PLNL disables both PLNL options
		// but keeps whichever one was selected, because setEnabled does not change the selection.
		if (e.getActionCommand().equals("PLNL_CHECK_BOX_PRESSED")) {
			plnlOption2.setEnabled(plnlCheckBox.isSelected());
			plnlOption1.setEnabled(plnlCheckBox.isSelected());
		} else if (e.getActionCommand().equals("FL_CHECK_BOX_PRESSED")) {
			flOption2.setEnabled(flCheckBox.isSelected());
			flOption1.setEnabled(flCheckBox.isSelected());
		}
	}

	public void setFlChecked(boolean enabled) {
		flCheckBox.setSelected(enabled);
	}

	public boolean isFlChecked() {
		return flCheckBox.isSelected();
	}

	public void setFlOption1Enabled(boolean enabled) {
		flOption1.setEnabled(enabled);
	}

	public void setFlOption2Enabled(boolean enabled) {
		flOption2.setEnabled(enabled);
	}

	public void setFlOption1Selected(boolean selected) {
		flOption1.setSelected(selected);
	}

	public void setFlOption2Selected(boolean selected) {
		flOption2.setSelected(selected);
	}

	public boolean isFlOption2Selected() {
		return flOption2.isSelected();
	}
}
