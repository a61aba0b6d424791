/*
 * Buy-in presenter bound to one table. It parses amounts with the table variant's credits factory,
 * builds slider steps from the variant's big blind, and reads the default amount and seating from
 * the client's seat data. It listens to the table through a PresenterBridgeListener and to seat
 * status itself; both are registered in the constructor and removed in dispose. Every new range
 * ends with show and a focus request. Showing turns the seat's auto-act on, and cancelling turns
 * it off.
 */
package app.buyin;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.job.SessionId;
import app.messages.MessageFormatter;
import app.reserve.ReserveMoneyOptions;
import app.session4.AccountService;
import app.table.ClientInfo;
import app.table.Table;
import credits.Credits;
import credits.CreditsFactory;
import app.tournament.TournamentActionListener;
import poker.game.GameTableListener;

public class TableBuyInPresenter extends AbstractBuyInPresenter implements ClientStatusListener {
    /**
     * Field initializers run after super(...) and before the constructor body, so this bridge
     * exists when register() adds it.
     */
    private final TournamentActionListener tableListener = new PresenterBridgeListener(this);
    private final Table table;
    private final GameTableListener sender;

    public TableBuyInPresenter(Table table, MessageFormatter messages, AccountService chipConfig, GameTableListener sender) {
        super(messages, chipConfig);
        this.table = table;
        this.sender = sender;
        register();
    }

    @Override
    protected CreditsFactory createFormatter() {
        return getTable().getVariant().getCreditsFactory();
    }

    @Override
    protected IndexedItems onAmountChanged(ReserveMoneyOptions chips) {
        // The slider step is the variant's big blind. It must be a multiple of the range's
        // smallest interval or SliderStepModel rejects it.
        Credits stepAmount = getTable().getVariant().getBigBlind();
        return new SliderStepModel(chips, stepAmount);
    }

    @Override
    public void setAmountChips(long min) {
        sender.onTableRoundEnded(SessionId.forTable(min));
    }

    @Override
    public void dispose() {
        super.dispose();
        unregister();
    }

    @Override
    public void cancel() {
        super.cancel();
        getSeatManager().setAutoAct(false);
    }

    @Override
    public void show() {
        super.show();
        getSeatManager().setAutoAct(true);
    }

    @Override
    public boolean isInteractionAllowed() {
        return getTable().isClientSeated();
    }

    @Override
    public Credits getDefaultAmount() {
        Credits defaultAmount = getTable().getClientPlayer().getStack();
        // A stack whose type reports isDontCare is rebuilt with the same amount in the variant's
        // type.
        return defaultAmount.getType().isDontCare() ? new Credits(defaultAmount.getAmount(), createAmountFormat()) : defaultAmount;
    }

    @Override
    public void onClientStatus(ClientEvent status) {
        switch (status.getType()) {
        case CLIENT_SEAT_INDEX:
            // A seat-index change that leaves the client holding a seat hides the dialog; other
            // status types are ignored.
            if (!getSeatManager().getSeatIndex().isNone()) {
                resetAmount();
            }
            break;
        }
    }

    @Override
    protected void onStateChanged() {
        show();
        table.requestFocus();
    }

    private Table getTable() {
        return table;
    }

    private void register() {
        table.addGameListener(tableListener);
        getSeatManager().addListener(this);
    }

    private void unregister() {
        table.removeGameListener(tableListener);
        getSeatManager().removeListener(this);
    }

    private ClientInfo getSeatManager() {
        return table.getHandContext();
    }
 }
