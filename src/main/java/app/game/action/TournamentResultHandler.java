/*
 * Handles game state for tournaments on top of HandStateUpdater. Participants are converted into
 * seat data and applied to the Tournament with updateSeats, and then each one gets its seat
 * update. The stake-slot and sitting-state hooks are left empty, so this handler does not write
 * those values.
 */
package app.game.action;

import app.client2.ClientSettings;
import app.convert.ModelConverter;
import app.events.ProcessListener;
import app.messages.MessageFormatter;
import app.session4.AccountService;
import app.table.Table;
import app.table.TableRegistry;
import app.table.Tournament;
import app.util.Preconditions;
import clock.Clock;
import credits.Credits;
import poker.game.GameTableListener;
import poker.messages.GameStateIndication;
import poker.messages2.ParticipantInfo;
import seating.SeatId;

import java.util.List;

public class TournamentResultHandler extends HandStateUpdater
{
    /**
     * Built on the same registry and reused for every participant conversion.
     */
    private ModelConverter converter2;

    public TournamentResultHandler(GameStateIndication result, ProcessListener processListener, ActionContext context, TableRegistry table, MessageFormatter betCalculator, Clock clock, GameTableListener tableListener, ClientSettings clientSettings, AccountService accountService)
    {
        super(result, processListener, context, table, betCalculator, clock, tableListener, clientSettings, accountService);
        converter2 = new ModelConverter(table);
    }

    @Override
    protected void applyStakeSlots(Credits smallBlind, Credits bigBlind, Credits ante, Table table)
    {
        //ignored
    }

    @Override
    protected void applyParticipants(List participants, Table table)
    {
        // A non-tournament variant fails here, with its class name in the message, before the cast
        // is attempted.
        Preconditions.isTrue(table.getVariant().isTournament(),
                "Should only be called for tournaments: Was " + table.getVariant().getClass().getName());

        Tournament tournament = (Tournament)table.getVariant();
        // The whole list goes to updateSeats first; the per-seat updates run afterwards, with each
        // element cast to ParticipantInfo.
        tournament.updateSeats(converter2.convertFeatures(participants));
        for (Object s : participants)
        {
            ParticipantInfo seat = (ParticipantInfo)s;
            applySeatUpdate(seat, table);
        }
    }

    @Override
    protected void applySittingState(SeatId index, poker.messages2.CashTable cashTable, Table table)
    {
        //ignored
    }
}
