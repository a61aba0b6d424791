/*
 * Calls onExpand on the given callback for every action event, ignoring the event's content.
 */
package ui.drawer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpandForwarder implements ActionListener {
	final ExpansionCallback callback;
	final DrawerContent drawer;
	ExpandForwarder(DrawerContent content, ExpansionCallback listener) {
		drawer = content;
		callback = listener;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		callback.onExpand();
	}
}
