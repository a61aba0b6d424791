/*
 * Turns a rebuy offer indication into a REBUY_OFFERED event on its tournament, with the
 * indication's response time as the event's argument.
 */
package app.game.action;

import app.events2.TournamentEventType;
import app.table.TableRegistry;
import app.table.Tournament;
import net.soltetix.RebuyOfferIndication;

public class RebuyOfferedAction extends TableActionHandler {
    private RebuyOfferIndication indication;

    public RebuyOfferedAction(RebuyOfferIndication indication, TableRegistry registry) {
        super(registry);
        this.indication = indication;
    }

    @Override
    public void execute() {
        Tournament tournament = getTournament(indication);
        tournament.fireEvent(TournamentEventType.REBUY_OFFERED, indication.getResponseTime());
    }
}
