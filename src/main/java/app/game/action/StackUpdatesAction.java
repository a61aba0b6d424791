/*
 * Applies a batch of stack updates to the tournament that the message's session names, looking up
 * each player by id and turning the amount into tournament credits. Listeners get one
 * players-changed notice after the whole batch, not one per player.
 */
package app.game.action;

import app.table.RankedParticipant;
import app.table.Tournament;
import app.table.TableRegistry;
import credits.Credits;
import java.util.Iterator;
import model2.PlayerStackTuple;
import net.soltetix.StackUpdates;

/**
 * New stacks of some players of the tournament. Unknown players are skipped; a stack of -1 is
 * unknown.
 */
public class StackUpdatesAction extends TableActionHandler {
    private final StackUpdates source;

    public StackUpdatesAction(StackUpdates source, TableRegistry registry) {
        super(registry);
        this.source = source;
    }

    @Override
    void handle() {
        Tournament tournament = getTournament(source);
        for (Iterator i = source.getUpdates().iterator(); i.hasNext();) {
            PlayerStackTuple tuple = (PlayerStackTuple) i.next();
            RankedParticipant player = tournament.findPlayer(tuple.getPlayerId().intValue());
            if (player != null) {
                long stack = tuple.getCurrentStack().longValue();
                // A value of -1 becomes Credits.UNKNOWN rather than a stack of -1. Any other
                // value, zero included, becomes a real amount.
                player.setChips(stack == -1 ? Credits.UNKNOWN : tournament.getTournamentCreditsBuilder().create(stack));
            }
        }
        tournament.notifyPlayersChanged();
    }
}
