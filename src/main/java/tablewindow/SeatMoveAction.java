/*
 * A key action that moves the tracker's preferred seat by a fixed offset, wrapping within seat
 * indexes 0 to 9.
 */
package tablewindow;

import app.evrerio.EvreRioTracker;
import seating.SeatId;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SeatMoveAction extends AbstractAction {
    private final EvreRioTracker seats;
	private final int offset;

    public SeatMoveAction(int offset, EvreRioTracker seats) {
		this.offset = offset;
		this.seats = seats;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        moveSeat(offset);
    }

    private void moveSeat(int offset) {
    	int max = 9;
        int min = 0;
        int current = seats.getPreferredSeat().getIndex();
        int original = current;
        current += offset;
        // A single wrap is applied: index 0 with offset -1 gives -1, then 9; index 9 with offset 1
        // gives 10, then 0.
        if (current < min) {
            current += max + 1;
        } else if (current > max) {
            current -= max + 1;
        }
        // No update is sent when the index is unchanged, as for an offset of 0.
        if (original != current) {
        	seats.setPreferredSeat(SeatId.of(current));
        }
    }
}
