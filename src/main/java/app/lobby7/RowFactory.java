/*
 * Creates one RowStateBuilder per seat, all sharing the table manager and lobby selection given
 * here, so each seat reads its player from the currently selected sub view.
 */
package app.lobby7;

import seating.SeatId;
import app.table.GameRules;
import app.table.LobbySelection;
import app.view2.ProviderFactory;
import app.view2.StateProvider;

public class RowFactory implements ProviderFactory {
   private GameRules session;
   private LobbySelection settings;

   public RowFactory(GameRules session, LobbySelection settings) {
      this.session = session;
      this.settings = settings;
   }

   @Override
   public StateProvider createProvider(SeatId seatId) {
      return new RowStateBuilder(seatId, this.session, this.settings);
   }
}
