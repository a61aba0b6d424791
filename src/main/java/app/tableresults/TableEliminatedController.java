/*
 * Holds the text and state behind the elimination dialog. It registers an EliminatedListener on
 * the table at construction and keeps it until dispose. The listener fills in the place text,
 * prize text and finishing seat data as eliminations arrive. TableEliminatedPanel reads these back
 * through the getters when it refreshes the dialog.
 */
package app.tableresults;

import app.client2.ClientSettings;
import app.messages.LocalizationKey;
import app.table.SeatConfig;
import app.table.Tournament;
import app.tablecolumns.RowFormatter;
import app.view.PanelController;
import app.view.StateListener;
import app.tournament.TournamentActionListener;
import table.TableContext;

public class TableEliminatedController extends PanelController {
    private TableContext tableSession;
    /**
     * Starts empty, so getEliminatedText returns a single space before any elimination.
     */
    private String eliminatedAtText = "";
    private String wonText = "";
    private boolean eliminated = false;
    /**
     * Starts as SeatConfig.EMPTY rather than null, so getDelayedWinningsText can call it before
     * any elimination.
     */
    private SeatConfig finishPlace = SeatConfig.EMPTY;
    private TournamentActionListener listener5;
    private ClientSettings tableSettings;

    TableEliminatedController(StateListener stateListener, TableContext tableSession) {
        super(stateListener, tableSession.getMessageFormatter());
        this.tableSession = tableSession;
        this.listener5 = new EliminatedListener(this);
        this.tableSettings = tableSession.getClientSettings();
        subscribe();
    }

    private void subscribe() {
        this.tableSession.getTable().addGameListener(this.listener5);
    }

    private void unsubscribe() {
        this.tableSession.getTable().removeGameListener(this.listener5);
    }

    public void dispose() {
        unsubscribe();
    }

    void setEliminatedAt(int i) {
        this.eliminatedAtText = getMessages().format(LocalizationKey.TABLE_CLIENT_ELIMINATED_AT, Integer.toString(i));
        // True only for place 1: setEliminatedAt(1) sets it and setEliminatedAt(4) clears it. The
        // panel passes it to updateStack to choose the winner background.
        this.eliminated = i == 1;
    }

    void setPlace(SeatConfig seatConfig) {
        this.finishPlace = seatConfig;
        // wonText is set only when the place has a prize or entries. Otherwise it keeps its
        // earlier value, which starts as "".
        if (this.finishPlace.hasPrizeOrEntries()) {
            this.wonText = getMessages().format(LocalizationKey.TABLE_CLIENT_ELIMINATED_AND_WON, RowFormatter.formatStanding(seatConfig));
        }
    }

    public boolean isEliminated() {
        return this.eliminated;
    }

    public String getEliminatedText() {
        // Example: with the place text "Out at 3" and no prize, the result is "Out at 3 " with a
        // trailing space.
        return this.eliminatedAtText + " " + this.wonText;
    }

    public String getDelayedWinningsText() {
        // Non-empty only when chat is disabled and the place has a prize or entries.
        if (this.tableSettings.getPayoutDeferred() && this.finishPlace.hasPrizeOrEntries()) {
            return getMessages().format(LocalizationKey.DELAYED_WINNINGS);
        }
        return "";
    }

    public Tournament getTournament() {
        // Casts the table's variant; a variant that is not a Tournament throws ClassCastException.
        return (Tournament) this.tableSession.getTable().getVariant();
    }

    public boolean canReplay() {
        // Checks only for a ticket of the tournament's ticket type. Unlike ReplayAvailability, it
        // ignores client settings and the tournament mode.
        return this.tableSession.getPlayerInfo().hasTicket(getTournament().getTicketType());
    }
}
