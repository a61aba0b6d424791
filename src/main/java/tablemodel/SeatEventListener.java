package tablemodel;

/**
 * The pointer over the seats of the table view: a seat is selected while the mouse is over it and
 * deselected when it leaves.
 */
public interface SeatEventListener {
    void seatSelected(ViewSeatIndex seat);

    void seatDeselected(ViewSeatIndex seat);
}
