/*
 * Enter-key action for the lobby table that fires the same row-activation action as a double
 * click.
 */
package lobby.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RowActivationAction extends AbstractAction {
	final RaldaTroPanel owner;

	RowActivationAction(RaldaTroPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		owner.fireAction("ACTION_ROW_ACTIVATED");
	}
}
