package app.lobby.tour;

import app.table.Tournament;

/**
 * Lobby view of a tournament; the three text getters each take an int argument named prize.
 */
public interface TourInfo extends TourModel {

    String getTourName();

    double getFee();

    String getCurrency();

    String getDescription2();

    Tournament getTourStatus();

    String getSeatText(int prize);

    String getRankText(int prize);

    String getPrizeText(int prize);

    String getStatusText();

}
