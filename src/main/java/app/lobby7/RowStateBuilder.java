/*
 * Supplies the player in one seat of the lobby's currently selected game, looked up afresh on each
 * getCurrentState call rather than cached.
 */
package app.lobby7;

import app.game.model.GameStrategy;
import seating.SeatId;
import app.table.GameRules;
import app.table.LobbySelection;
import app.table.SeatedPlayer;
import app.view2.PlayerState;
import app.view2.StateProvider;

class RowStateBuilder implements StateProvider {
   private final SeatId source;
   private final GameRules repository;
   private LobbySelection account;

   public RowStateBuilder(SeatId source, GameRules repository, LobbySelection account) {
      this.source = source;
      this.repository = repository;
      this.account = account;
   }

   @Override
   public PlayerState getCurrentState() {
      // Returns null when the sub view is hidden, no strategy matches it, or the seat has no
      // player.
      if (this.account.isSubViewVisible()) {
         GameStrategy strategy = this.repository.findStrategy(this.account.getSubView());
         if (strategy != null) {
            SeatedPlayer seatInfo = strategy.getSeatInfo(this.source.getIndex());
            if (seatInfo != null) {
               // The seat amount becomes credits through the strategy's own credits factory.
               return new PlayerState(seatInfo.getPlayerId(), seatInfo.getNickName(), seatInfo.getSeat(), strategy.getCreditsFactory().create(seatInfo.getAmount()), seatInfo.isFrozen());
            }
         }
      }

      return null;
   }
}
