package app.lobby.tables2;

/**
 * Told the seat index of the player whose table the players list asked to show.
 */
public interface SeatChangeListener {
    void onSeatChanged(int seatIndex);
}
