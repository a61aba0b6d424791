/*
 * Adds the buttons for the shared leave dialog. Each of the three buttons gets a localized
 * caption, a fixed action command and the parent panel as its ActionListener. A click therefore
 * reaches the handler as "ACTION_LEAVE", "ACTION_STAY" or "ACTION_SITOUT". The checks at the end
 * require each button to be visible and enabled once added.
 */
package app.dialogs.vellebex;

import app.layout2.PointFunction;
import app.messages.LocalizationKey;
import app.ui.actions.ComponentFactory;

import app.util.Preconditions;

import ui.foldedleave.FoldedLeavePanel;

import javax.swing.JButton;

/**
 * Variant with leave, stay and sit-out buttons. Their action commands must match the strings
 * VelleBexDialog checks.
 */
public class VelleBexButtonsDialog extends AbstractVelleBexDialog {

	public VelleBexButtonsDialog(ComponentFactory factory, FoldedLeavePanel dialogPanel,
			PointFunction locator) {

		super(factory, dialogPanel, locator);
	}

	@Override
	protected void addButtons(FoldedLeavePanel dialogPanel) {

		final JButton leaveButton = getComponentFactory().createButton(dialogPanel.leaveButton);
		leaveButton.setText(getMessages().format(LocalizationKey.TABLE_CLOSED_LEAVE_BUTTON_CAPTION));
		// VelleBexDialog.accept compares this string with equals. Renaming it on one side only
		// means the leave callback never runs.
		leaveButton.setActionCommand("ACTION_LEAVE");
		leaveButton.setVisible(true);
		// The parent's actionPerformed forwards the command to its dispatcher.
		leaveButton.addActionListener(this);
		add(leaveButton);

		final JButton stayButton = getComponentFactory().createButton(dialogPanel.stayButton);
		stayButton.setText(getMessages().format(LocalizationKey.TABLE_CLOSED_STAY_BUTTON_CAPTION));
		// ACTION_STAY has no branch in VelleBexDialog, so it only hides the panel.
		stayButton.setActionCommand("ACTION_STAY");
		stayButton.setVisible(true);
		stayButton.addActionListener(this);
		add(stayButton);

		final JButton sitOutButton = getComponentFactory().createButton(dialogPanel.sitoutButton);
		sitOutButton
				.setText(getMessages().format(LocalizationKey.TABLE_CLOSED_SIT_OUT_NEXT_HAND_BUTTON_CAPTION));
		sitOutButton.setActionCommand("ACTION_SITOUT");
		sitOutButton.setVisible(true);
		sitOutButton.addActionListener(this);
		add(sitOutButton);

		// All checks run after every button is added, so a factory that returns a hidden or
		// disabled button fails them here.
		Preconditions.require(leaveButton.isVisible(), "The leave button must be visible");
		Preconditions.require(leaveButton.isEnabled(), "The leave button must be enabled");

		Preconditions.require(stayButton.isVisible(), "The stay button must be visible");
		Preconditions.require(stayButton.isEnabled(), "The stay button must be enabled");

		Preconditions.require(sitOutButton.isVisible(), "The sitout button  must be visible");
		Preconditions.require(sitOutButton.isEnabled(), "The sitout button  must be enabled");
	}
}
