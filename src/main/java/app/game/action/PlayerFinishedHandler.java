package app.game.action;

import app.events2.TournamentEventType;
import app.table.RankedParticipant;
import app.table.SeatConfig;
import app.table.Tournament;
import app.table.TableRegistry;
import net.soltetix.PlayerFinishedIndication;

/**
 * This client finished the tournament at the rank given, with the prize's cash value if any.
 */
public class PlayerFinishedHandler extends TableActionHandler {
    private final PlayerFinishedIndication source;

    public PlayerFinishedHandler(PlayerFinishedIndication source, TableRegistry registry) {
        super(registry);
        this.source = source;
    }

    @Override
    void handle() {
        Tournament tournament = getTournament(source);
        RankedParticipant me = tournament.getMyPlayer();
        if (me != null) {
            me.setRank(source.rank.intValue());
            me.setFinished(true);
            if (source.prize != null && source.prize.getCashValue() != null) {
                me.setPrize(tournament.getCreditsBuilder().create(source.prize.getCashValue().longValue()));
            }
        }
        // The player sits at no table of the tournament any more and can rebuy no more; the end of
        // his rebuy period tells the table's Rebuy button.
        tournament.setMyGameContainerId(-1);
        tournament.setRebuyAllowed(false);
        tournament.getRebuyInfo().setPeriodEnded(true);
        SeatConfig place = me == null ? SeatConfig.EMPTY : new SeatConfig(me.getPrize(), me.getTickets());
        tournament.fireEvent(TournamentEventType.PLAYER_FINISHED, source.rank, place);
    }
}
