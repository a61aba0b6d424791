package app.game.action;

import app.client2.ClientSettings;
import app.reserve.ReserveMoneyOptions;
import app.session4.AccountService;
import app.table.ClientInfo;
import app.table.Table;
import app.table.TableRegistry;
import poker.game.GameTableListener;
import poker.messages.SeatReservedIndication;
import seating.SeatId;

/**
 * A seat is reserved for this client: the client takes it, learns the buy-in range, and buys in
 * at once when auto buy-in allows; else the range goes to the buy-in dialog.
 */
public class SeatReservedAction extends TableAction {
    private final SeatReservedIndication indication;
    private final AutoBuyManager autoBuyManager;
    private final AccountService accountService;

    public SeatReservedAction(SeatReservedIndication indication, TableRegistry registry, GameTableListener listener,
            ClientSettings clientSettings, AccountService accountService) {
        super(registry);
        this.indication = indication;
        this.autoBuyManager = new AutoBuyManager(listener, clientSettings, accountService);
        this.accountService = accountService;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(indication.getContext());
        ClientInfo clientInfo = table.getHandContext();
        clientInfo.setSeatIndex(SeatId.fromByte(indication.seatNo.byteValue()));
        clientInfo.setWaitingToBeSeated(false);
        // The account balance the server sends with the range is stored before auto buy-in reads it.
        ReserveMoneyOptions range = PotCalculator.calculateOptions(indication.reserveChipsOptions, table, accountService,
                getTable().getPlayerInfo().getDefaultBuyInCache());
        clientInfo.setReserveMoneyOptions(range);
        if (autoBuyManager.shouldAutoBuy(table.getVariant(), range)) {
            autoBuyManager.tryAutoBuy(table);
        } else {
            table.getGame().onRangeChanged(range);
        }
    }
}
