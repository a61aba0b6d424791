/*
 * Marks the drawer's state model as collapsed on every action event it receives.
 */
package ui.drawer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideDrawerListener implements ActionListener {
	final DrawerContent drawer;
	HideDrawerListener(DrawerContent content) {
		drawer = content;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		drawer.stateModel.setExpanded(false);
	}
}
