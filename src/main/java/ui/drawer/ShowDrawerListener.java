/*
 * Marks the drawer's state model as expanded on every action event it receives.
 */
package ui.drawer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowDrawerListener implements ActionListener {
	final DrawerContent drawer;

	ShowDrawerListener(DrawerContent content) {
		drawer = content;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		drawer.stateModel.setExpanded(true);
	}
}
