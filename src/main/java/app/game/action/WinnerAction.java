/*
 * Handles the reply to a chip reserve request. A failed result clears the pending reserve flag,
 * the result always goes to the game, and only a successful real-money reserve calls the listener
 * with the hand context's waiting-for-big-blind flag.
 */
package app.game.action;

import app.table.ClientInfo;
import app.table.Table;
import app.table.TableRegistry;
import poker.game.GameTableListener;
import poker.messages.ReserveChipsResponse;
import results.ReserveResult;

public class WinnerAction extends TableAction {
    private final ReserveChipsResponse response;
    private final GameTableListener listener;

    public WinnerAction(ReserveChipsResponse response, TableRegistry table, GameTableListener listener) {
        super(table);
        this.response = response;
        this.listener = listener;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(response.getContext());
        ReserveResult result = ReserveResult.fromCode(response.getResult());
        if(!result.isSuccess()) {
            table.getHandContext().setReserveChipsPending(false);
        }
        table.getGame().onReserveResult(result);

        ClientInfo handContext = table.getHandContext();
        // Play-money tables and failed results skip the listener call.
        boolean isDoingReserve = result.equals(ReserveResult.SUCCESS) && table.getVariant().getMonetaryType().isRealMoney();
        if(isDoingReserve) {
            listener.onPlayerDealerChanged(table, handContext.isWaitingForBigBlind());
        }
    }

}
