package app.game.action;

import app.table.RankedParticipant;
import app.table.Tournament;
import app.table.TableRegistry;
import net.soltetix.RankUpdateIndication;

/**
 * This client's rank and stack in the tournament changed. A stack of -1 leaves the chips as they
 * are.
 */
public class SeatChipsHandler extends TableActionHandler {
    private final RankUpdateIndication source;

    public SeatChipsHandler(RankUpdateIndication source, TableRegistry registry) {
        super(registry);
        this.source = source;
    }

    @Override
    void handle() {
        Tournament tournament = getTournament(source);
        RankedParticipant me = tournament.getMyPlayer();
        if (me == null) {
            return;
        }
        me.setRank(source.getRank().intValue());
        if (source.getStack().longValue() != -1) {
            me.setChips(tournament.getTournamentCreditsBuilder().create(source.getStack().longValue()));
        }
        tournament.notifyPlayersChanged();
    }
}
