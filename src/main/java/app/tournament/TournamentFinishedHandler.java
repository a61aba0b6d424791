/*
 * Reacts only to TOURNAMENT_FINISHED events by clearing the hint presenter and unregistering
 * itself from the host's tournament, so it acts once; other events are ignored.
 */
package app.tournament;

import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.hint.HintPresenter;

class TournamentFinishedHandler implements TournamentEventListener {

    final HintPresenter table;
    final TournamentGameProxy host;

    TournamentFinishedHandler(TournamentGameProxy host, HintPresenter table) {
        this.host = host;
        this.table = table;
    }

    @Override
    public void onTournamentEvent(TournamentEvent event) {
        if (event.getType() == TournamentEventType.TOURNAMENT_FINISHED) {
            table.clear();
            host.tournament.removeListener(this);
        }
    }

}
