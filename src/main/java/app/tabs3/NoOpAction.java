/*
 * Action that does nothing, set on the shared placeholder tab in TabPanel.
 */
package app.tabs3;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class NoOpAction extends AbstractAction {

	@Override
    public void actionPerformed(ActionEvent paramActionEvent) {
		//no op
	}
}
