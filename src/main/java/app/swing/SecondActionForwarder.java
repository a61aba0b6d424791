/*
 * Action listener that answers every action event by telling its ButtonPairPanel to show the first
 * button.
 */
package app.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondActionForwarder implements ActionListener {

	final ButtonPairPanel panel;

	SecondActionForwarder(ButtonPairPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.showFirstButton();
	}
}
