package app.seating;

import app.game.rules.GameOption;

/**
 * What the quick seat dialog asks of the quick seat engine: a seat for the chosen options, and
 * the seats on offer for them.
 */
public interface SeatRequestService {

    void requestTorraTro(GameOption[] options);

    void seatPlayers(GameOption[] options);
}
