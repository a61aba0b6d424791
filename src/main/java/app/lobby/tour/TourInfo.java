package app.lobby.tour;

import app.table.Tournament;

/**
 * Lobby view of a tournament; the level texts take a one-based level number.
 */
public interface TourInfo extends TourModel {

    String getLateRegTimeLeftText();

    double getLateRegProgress();

    String getBreakEndText();

    String getBreakStartText();

    Tournament getTournament();

    String getSeatText(int level);

    String getBlindsText(int level);

    String getLevelDurationText(int level);

    String getStatusText();

}
