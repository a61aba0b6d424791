/*
 * Key action that clicks its checkbox only while the checkbox is visible. doClick fires the same
 * action event as a mouse click, so the panel handles both alike.
 */
package app.autoaction;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

class AutoActionClickAction extends AbstractAction {

	private final AbstractButton button;
	final AutoActionCheckboxPanel owner;

	AutoActionClickAction(AutoActionCheckboxPanel owner, AbstractButton button) {
		this.owner = owner;
		this.button = button;
	}

	public void actionPerformed(ActionEvent e) {
		if (button.isVisible()) {
			button.doClick();
		}
	}
}
