package app.tournament3;

import app.events2.TournamentEventListener;
import app.table.Tournament;

/**
 * The one tournament a view follows: switching moves the view's listener from the tournament
 * followed before to the new one.
 */
public class TournamentSelection {
    private Tournament current;
    private TournamentEventListener listener;

    public void switchTo(Tournament tournament, TournamentEventListener listener) {
        clear();
        this.current = tournament;
        this.listener = listener;
        if (tournament != null) {
            tournament.addListener(listener);
        }
    }

    public Tournament getCurrent() {
        return current;
    }

    /**
     * Stops following the current tournament.
     */
    public void clear() {
        if (current != null) {
            current.removeListener(listener);
        }
        current = null;
        listener = null;
    }
}
