/*
 * Action listener for one seat button that reports the seat's zero-based index, as a decimal
 * string, to the StringListener.
 */
package app.seating2;

import app.view.StringListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SeatButtonListener implements ActionListener {

	private int index;
	private StringListener listener;

	public SeatButtonListener(int seatNumber, StringListener listener) {
		this.index = seatNumber;
		this.listener = listener;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		listener.accept(Integer.toString(index));
	}
}
