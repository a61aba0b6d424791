/*
 * Sets a seat's stack to the converted amount from a reserve-chips broadcast. For non-tournament
 * tables it then works out the change from the old stack. On this client's seat it clears the
 * pending reserve flag; on other seats it reports the change to the game only when the player
 * already had chips.
 */
package app.game.action;

import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import app.table.TournamentSettings;
import credits.Credits;
import poker.messages.ReserveChipsBroadcast;
import poker.translate.PlayerLookup;
import seating.SeatId;

public class PotAwardAction extends TableAction {

    private final ReserveChipsBroadcast broadcast;


    public PotAwardAction(ReserveChipsBroadcast broadcast, TableRegistry table) {
        super(table);
        this.broadcast = broadcast;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(broadcast.getContext());
        SeatId seatId = SeatId.fromValue(broadcast.getParticipantIndex());
        Player player = table.getSeat(seatId).getPlayer();
        Credits oldStack = player.getStack();
        PlayerLookup lookup = new PlayerLookup(currencyFactoryOf(table.getVariant()));
        Credits newStack = lookup.convert(broadcast.getAmount());
        player.setStack(newStack);

        if(!table.getVariant().isTournament()){
            // diff is the new stack minus the old one, e.g. 150 to 200 gives 50.
            Credits diff = newStack.subtract(oldStack);
            boolean isClientSeat = table.isClientSeat(seatId);
            // A positive prior stack counts as already reserved; zero or below is treated as a
            // first buy-in.
            boolean playerReserved = (oldStack.getAmount() > 0);

            if(isClientSeat){
                table.getHandContext().setReserveChipsPending(false);
                if (!playerReserved) {
                    // The client's seat with an empty prior stack: the whole change is cached as this
                    // variant's default buy-in, e.g. 0 to 200 stores 200.
                    getTable().getPlayerInfo().getDefaultBuyInCache().putDefaultBuyIn((TournamentSettings) table.getVariant(), diff);
                }
            }else if (playerReserved) {
                table.getGame().onReservedChips(player.getNickname(), diff);
            }
        }
    }
}
