/*
 * Handles the server's answer to this client's rebuy request, and the pending flag is always
 * cleared first. Response value 0 counts as success: it raises the rebuy count, clears the break
 * end and fires REBUY_SUCCEEDED. Any other value disables rebuys and fires a failure event. In
 * both cases, when a session exists, the game of this client's table is told the outcome.
 */
package app.game.action;

import app.events2.TournamentEventType;
import app.job.SessionId;
import app.logging.Log;
import app.table.TableRegistry;
import app.table.Tournament;
import poker.game.RebuyInfo;
import net.soltetix.RebuyResponseIndication;

public class RebuyResultAction extends TableActionHandler {

    private RebuyResponseIndication response;

    public RebuyResultAction(RebuyResponseIndication response, TableRegistry registry) {
        super(registry);
        this.response = response;
    }

    @Override
    public void execute() {
        Tournament tournament = getTournament(response);
        tournament.setRebuyPending(false);
        switch (response.getRebuyResponseValue().getValue()) {
            case 0:
                completeRebuy(tournament);
                break;
            default:
                notifyRebuyFailure(tournament, response.getRebuyResponseValue().getValue());
                break;
        }
    }

    private void completeRebuy(Tournament tournament) {
        SessionId session = tournament.getMyTableSessionId();
        tournament.setRebuyCount(tournament.getRebuyCount() + 1);
        tournament.setBreakEnd((Long) null);
        // The event's flag is true while the count stays below the rebuy info's count, e.g. 1 of 3
        // gives true and 3 of 3 gives false.
        boolean offerAddOn = tournament.getRebuyCount() < tournament.getRebuyInfo().getCount();
        tournament.fireEvent(TournamentEventType.REBUY_SUCCEEDED, offerAddOn);

        if (session != null) {
            tournament.getTableOf(session).getGame().onRebuyChipsAdded();
        }
    }

    private void notifyRebuyFailure(Tournament tournament, int result) {
        Log.getInstance().info(this, "Rebuy failed. Server response:  " + response.getRebuyResponseValue());
        SessionId session = tournament.getMyTableSessionId();

        tournament.setRebuyAllowed(false);
        tournament.fireEvent(rebuyFailureReason(result));
        if (session != null) {
            tournament.getTableOf(session).getGame().onUpdate(RebuyInfo.toRebuyResult(response.getRebuyResponseValue()));
        }

    }

    /**
     * Value 1 maps to the not-enough-funds event, and every other value falls back to the generic
     * failure.
     */
    private TournamentEventType rebuyFailureReason(int result) {
        switch(result) {
            case 1:
                return TournamentEventType.REBUY_FAILED_NOT_ENOUGH_FUNDS;
            default:
                return TournamentEventType.REBUY_FAILED;
        }
    }
}
