package app.game.action;

import app.events2.HandEventType;
import app.table.Table;
import app.table.TableRegistry;
import poker.messages.PlayerArrivesToTableIndication;
import seating.SeatId;

/**
 * This client was moved here from another table of the tournament: it takes the seat named.
 */
public class PlayerArrivesIndicationAction extends TableAction {
    private final PlayerArrivesToTableIndication indication;

    public PlayerArrivesIndicationAction(PlayerArrivesToTableIndication indication, TableRegistry registry) {
        super(registry);
        this.indication = indication;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(indication.getContext());
        table.getHandContext().setSeatIndex(SeatId.fromByte(indication.seatId.byteValue()));
        table.fireEvent(HandEventType.PLAYER_MOVED_TABLE);
    }
}
