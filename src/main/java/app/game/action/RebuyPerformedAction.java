/*
 * Records a rebuy done by some participant. The tournament's performed count goes up by one, and
 * if the player is found, a REBUY_PERFORMED event fires with their nickname and the added chips as
 * tournament chips.
 */
package app.game.action;

import app.events2.TournamentEventType;
import app.table.RankedParticipant;
import app.table.TableRegistry;
import app.table.Tournament;
import credits.Credits;
import credits.CreditsFactory;
import net.soltetix.RebuyPerformed;

public class RebuyPerformedAction extends TableActionHandler {

    private RebuyPerformed performed;

    public RebuyPerformedAction(RebuyPerformed performed, TableRegistry registry) {
        super(registry);
        this.performed = performed;
    }

    @Override
    public void execute() {
        Tournament tournament = getTournament(performed);
        // A missing tournament ends the action before any counting.
        if(tournament == null)
            return;
        tournament.getRebuyInfo().setPerformedNumber(tournament.getRebuyInfo().getPerformedNumber() + 1);

        RankedParticipant participant = tournament.findPlayer(performed.getPlayerAddonRebuyTuple().getPlayerId());
        // The count has already been raised at this point, so an unknown player still counts but
        // fires no event.
        if(participant == null)
            return;

        long rebuyCredits = performed.getPlayerAddonRebuyTuple().getAddedChips();
        Credits actualRebuy = CreditsFactory.forTournamentChips().create(rebuyCredits);
           
        tournament.fireEvent(TournamentEventType.REBUY_PERFORMED, participant.getNickname(), actualRebuy);
    }
}
