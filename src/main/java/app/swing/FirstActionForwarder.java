/*
 * Action listener that answers every action event by telling its ButtonPairPanel to show the
 * second button.
 */
package app.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstActionForwarder implements ActionListener  {

	final ButtonPairPanel panel;

	FirstActionForwarder(ButtonPairPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		panel.showSecondButton();
	}
}
