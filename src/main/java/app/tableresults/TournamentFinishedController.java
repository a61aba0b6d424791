/*
 * State behind TournamentFinishedPanel: the final standings list and a winner sentence. loadWinner
 * fills both, and the panel's dismiss reads them back through getRanks and getWinnerText.
 */
package app.tableresults;

import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.messages.LocalizationKey;
import app.table.RankedParticipant;
import app.table.Tournament;
import app.view.PanelController;
import app.view.StateListener;
import table.TableContext;

import java.util.List;

/**
 * Listens to the table's tournament. When it finishes and is no sit-and-go, it loads the standings
 * and winner and shows the panel.
 */
public class TournamentFinishedController extends PanelController implements TournamentEventListener {
    private String winnerText;
    private List finalRanks;
    private Tournament tournament;

    TournamentFinishedController(StateListener stateListener, TableContext tableSession) {
        super(stateListener, tableSession.getMessageFormatter());
        // A null variant leaves tournament null, so register adds no listener and unregister does
        // nothing.
        setTournament((Tournament) tableSession.getTable().getVariant());
        register();
    }

    void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    private void register() {
        if (this.tournament != null) {
            this.tournament.addListener(this);
        }
    }

    void unregister() {
        if (this.tournament != null) {
            this.tournament.removeListener(this);
        }
    }

    void loadWinner() {
        // Needs at least one player, since get(0) is taken as the winner; an empty list throws
        // IndexOutOfBoundsException.
        this.finalRanks = this.tournament.getSortedPlayers();
        this.winnerText = getMessages().format(LocalizationKey.TABLE_TOURNAMENT_FINISHED_THE_WINNER_IS_MESSAGE, ((RankedParticipant) this.finalRanks.get(0)).getNickname());
        // Runs before onTournamentEvent calls setVisible(true).
        dismiss();
    }

    public List getRanks() {
        return this.finalRanks;
    }

    public String getWinnerText() {
        return this.winnerText;
    }

    public Tournament getTournament() {
        return this.tournament;
    }

    @Override
    public void onTournamentEvent(TournamentEvent tournamentEvent) {
        // Sit-and-go finishes are ignored here, as are all other event types.
        if (tournamentEvent.getType() == TournamentEventType.TOURNAMENT_FINISHED && !this.tournament.isSitAndGo()) {
            loadWinner();
            setVisible(true);
        }
    }
}
