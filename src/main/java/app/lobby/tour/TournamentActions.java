package app.lobby.tour;

/**
 * What the tournament details' buttons ask for: register (buy in), unregister and go to the
 * tournament. Each takes the model of the tournament shown.
 */
public interface TournamentActions {

    /**
     * Opens the buy-in for the tournament; onDone runs once the buy-in has ended.
     */
    void requestBuyIn(TourModel model, Runnable onDone);

    /**
     * Asks the server to unregister the player from the tournament.
     */
    void unregister(TourModel model);

    /**
     * Opens the tournament the player is registered in.
     */
    void goToTournament(TourModel model);
}
