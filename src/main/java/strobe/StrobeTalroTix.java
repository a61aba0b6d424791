/*
 * Hand-state updater for strobe cash tables. execute resets the variant of the table named by the
 * game state's context, then runs the inherited update. Among the overridden hooks, stake slots
 * and sitting state do nothing. applyParticipants adds each participant as a player to the table's
 * DorvaVikSession and applies that participant's seat update.
 */
package strobe;

import poker.messages.GameStateIndication;
import poker.messages2.ParticipantInfo;
import poker.messages2.CashTable;
import app.game.action.HandStateUpdater;
import app.game.action.ActionContext;
import app.table.Table;
import app.table.TableRegistry;
import app.events.ProcessListener;
import app.messages.MessageFormatter;
import clock.Clock;
import poker.game.GameTableListener;
import app.client2.ClientSettings;
import app.session4.AccountService;
import credits.Credits;
import seating.SeatId;
import app.game2.DorvaVikSession;
import app.util.Preconditions;

import java.util.Iterator;
import java.util.List;

/**
 * Strobe cash tables leave rake and per-seat results untouched. Participants are registered with
 * the table's DorvaVikSession when community cards are applied.
 */
public class StrobeTalroTix extends HandStateUpdater {
    private final GameStateIndication gameState;


    public StrobeTalroTix(
            GameStateIndication gameState,
	    ProcessListener processListener,
            ActionContext actionRules,
            TableRegistry gameServer,
            MessageFormatter messages,
            Clock clock,
            GameTableListener listener,
            ClientSettings clientSettings,
            AccountService accountService) {
        super(gameState, processListener, actionRules, gameServer, messages,
                clock, listener, clientSettings, accountService);
        this.gameState = gameState;
    }

    @Override
    protected void applyStakeSlots(Credits totalPots, Credits days, Credits playerIds, Table listener) {
	// do nothing
    }

    @Override
    protected void applyParticipants(List pots, Table game) {
        // Tournament tables are rejected before any player is added.
        Preconditions.checkArgument(!game.getVariant().isTournament(),
            "Should only be called for cash games");
	DorvaVikSession session = (DorvaVikSession) game.getVariant();
	// The pots list holds ParticipantInfo entries; each user id is read as a long for the new
	// player.
	for (Iterator i = pots.iterator(); i.hasNext();) {
	    ParticipantInfo info = (ParticipantInfo) i.next();
	    session.addPlayer(getTable().createPlayer(info.getUserId()
                    .getId().longValue(), info.getNickname()));
            // The seat update runs for each participant, right after that participant is added to
            // the session.
            applySeatUpdate(info, game);
	}
    }

    @Override
    protected void applySittingState(SeatId id, CashTable value, Table table) {
	// do nothing
    }

    @Override
    public void execute() {
        // The reset comes before super.execute, so the inherited update works on a variant that
        // has just been reset.
        getTable().getTable(gameState.getContext()).getVariant().reset();
	super.execute();
    }
}
