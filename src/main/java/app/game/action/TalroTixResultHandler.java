/*
 * Handles game state for cash games on top of HandStateUpdater. Execute resets the table's variant
 * and then runs the inherited update. The overridden hooks write stakes, participants, money type,
 * sitting state and buy-in reserve options onto the variant, which they cast to
 * TournamentSettings. The stake and participant hooks first require that the variant is not a
 * tournament. The hand context and the player-info listener are updated only for the client's own
 * seat.
 */
package app.game.action;

import app.client2.ClientSettings;
import app.events.ProcessListener;
import app.messages.MessageFormatter;
import app.reserve.ReserveMoneyOptionsFactory;
import app.session4.AccountService;
import app.table.Table;
import app.table.TableRegistry;
import app.table.TournamentSettings;
import app.util.Preconditions;
import clock.Clock;
import credits.Credits;
import credits.CreditsFactory;
import credits.MonetaryType;
import poker.game.GameTableListener;
import poker.messages.GameStateIndication;
import poker.messages2.CashTable;
import poker.messages2.GameProperties;
import poker.messages2.ParticipantInfo;
import seating.SeatId;

import java.util.List;

public class TalroTixResultHandler extends HandStateUpdater
{
   private GameStateIndication result;

   public TalroTixResultHandler(GameStateIndication result, ProcessListener processListener, ActionContext context, TableRegistry table, MessageFormatter betCalculator, Clock clock, GameTableListener tableListener, ClientSettings clientSettings, AccountService accountService)
   {
      super(result, processListener, context, table, betCalculator, clock, tableListener, clientSettings, accountService);
      this.result = result;
   }

    @Override
    protected void applyStakeSlots(Credits smallBlind, Credits bigBlind, Credits ante, Table table)
    {
        // Fails when the variant reports itself as a tournament; otherwise the three amounts
        // replace the variant's small blind, big blind and ante.
        Preconditions.isFalse(table.getVariant().isTournament(), "Should only be called for cash games");
        TournamentSettings tournament = (TournamentSettings)table.getVariant();
        tournament.setSmallBlindAmount(smallBlind);
        tournament.setBigBlindAmount(bigBlind);
        tournament.setAnteAmount(ante);
    }

    @Override
    protected void applyParticipants(List participants, Table table)
    {
        Preconditions.isFalse(table.getVariant().isTournament(), "Should only be called for cash games");
        TournamentSettings tournament = (TournamentSettings)table.getVariant();
        // Each participant is created from its user id and nickname, added to the variant, and
        // then given its seat update. The list is raw, so any element that is not a
        // ParticipantInfo fails the cast.
        for (Object s : participants)
        {
            ParticipantInfo seat = (ParticipantInfo)s;
            tournament.addPlayer(getTable().createPlayer(seat.getUserId().getId().longValue(), seat.getNickname()));
            applySeatUpdate(seat, table);
        }
    }

    @Override
    protected void applyMonetaryType(MonetaryType moneyType, Table table)
    {
        // A fresh CreditsFactory for the new monetary type replaces the old one, so Credits made
        // afterwards through the variant's currency factory use that type.
        table.getVariant().setMonetaryType(moneyType);
        table.getVariant().setCurrencyFactory(new CreditsFactory(moneyType));
    }

   @Override
   public void execute()
   {
      Table table = getTable().getTable(result.getContext());
        // The reset comes before the inherited execute, so the whole update runs on a variant that
        // has already been reset.
        table.getVariant().reset();
        super.execute();
   }

   @Override
   protected void applySittingState(SeatId index, CashTable cashTable, Table table)
   {
       // With no cash-table data, nothing changes for this seat.
       if (cashTable == null)
       {
           return;
       } 
       // The seat's player is sitting out exactly when the cash-table state equals 4; any other
       // state clears the flag.
       table.getSeat(index).getPlayer().setSittingOut(4 == cashTable.getState());
       // The hand context and player info change only when isClientSeat holds for this seat.
       boolean updatePlayerInfo = isClientSeat(index, table);
       if (updatePlayerInfo &&
               table.getSeat(index).getPlayer().isSittingOut())
       {
           table.getHandContext().setSittingOut(true);
       }
       else if (updatePlayerInfo)
       {
           table.getHandContext().setSittingOut(false);
       }

       // The seat change goes to the player-info listener with the table id and the raw cash-table
       // data.
       if (updatePlayerInfo)
       {
           getTable().getPlayerInfo().fireSeatChanged(table.getId(), cashTable);
       }
   }

   @Override
   void applyStakes(GameProperties properties, Table table)
   {
      // The inherited stakes are applied first, and the reserve options follow.
      super.applyStakes(properties, table);
      applyReserveMoneyOptions(properties, table);
   }

   void applyReserveMoneyOptions(GameProperties properties, Table table)
   {
      // If any of the four amounts is missing, the method returns and the variant keeps the
      // reserve options it already had.
      if (properties.getMinBuyIn() == null ||
          properties.getMaxBuyIn() == null ||
          properties.getSmallestChip() == null ||
          properties.getSmallBet() == null)
      {
         return;
      }

      // Every amount is created through the variant's own factory. Min buy-in, max buy-in and
      // smallest chip become the small, big and medium values, and the small bet becomes the
      // increment.
      TournamentSettings tournamentSettings = (TournamentSettings)table.getVariant();
      CreditsFactory factory = tournamentSettings.getCreditsFactory();
      Credits smallValue = factory.create(properties.getMinBuyIn().getAmount().longValue());
      Credits bigValue = factory.create(properties.getMaxBuyIn().getAmount().longValue());
      Credits mediumValue = factory.create(properties.getSmallestChip().getAmount().longValue());

      Credits increment = factory.create(properties.getSmallBet().getAmount().longValue());
      // Betting type 0 (limit) buys the default in; any other type takes the maximum.
      boolean allow = 0 == properties.getBettingType().getValue();
      tournamentSettings.setReserveMoneyOptions(ReserveMoneyOptionsFactory.createOptions(smallValue, bigValue, mediumValue, allow, increment));
   }
}
