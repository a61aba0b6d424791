/*
 * Marks its seat as hovered while the mouse is over it and clears the mark on exit, repainting
 * each time.
 */
package app.seatview;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SeatHoverListener extends MouseAdapter {
	final TableSeatPanel seat;
	
	SeatHoverListener(TableSeatPanel seat) {
		this.seat = seat;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		seat.setHovered(true);
		seat.repaint();
	}

	@Override
	public void mouseExited(MouseEvent event) {
		seat.setHovered(false);
		seat.repaint();
	}
}
