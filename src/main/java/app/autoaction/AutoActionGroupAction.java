/*
 * Key action for a box that yields to earlier buttons sharing its key: it is enabled, and clicks
 * its box, only when that box is visible and no earlier button is. For example, on F2 with check
 * hidden and call shown, call is clicked and call-any's action does nothing.
 */
package app.autoaction;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

class AutoActionGroupAction extends AbstractAction {

	private final AbstractButton button;
	private final AbstractButton[] buttons;

	final AutoActionCheckboxPanel owner;

	AutoActionGroupAction(AutoActionCheckboxPanel owner, AbstractButton button, AbstractButton... buttons) {
		this.owner = owner;
		this.button = button;
		this.buttons = buttons;
	}

	public boolean isEnabled() {
		for (AbstractButton button : buttons) {
			if (button.isVisible()) {
				return false;
			}
		}

		return button.isVisible();
	}

	public void actionPerformed(ActionEvent e) {
		for (AbstractButton button : buttons) {
			if (button.isVisible()) {
				return;
			}
		}

		if (button.isVisible()) {
			button.doClick();
		}
	}
}
