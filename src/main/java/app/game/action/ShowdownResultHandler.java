/*
 * Writes the client's dealt pocket cards to its seat when a deal indication carries any visible
 * card, using the shared BetCalculator. The roulette flag is set when the table's variant is a
 * DorvaVikSession.
 */
package app.game.action;

import app.game2.DorvaVikSession;
import app.table.Table;
import app.table.TableRegistry;
import poker.CardList;
import poker.messages.DealIndication;
import seating.SeatId;
import poker.translate.CardListMapper;

public class ShowdownResultHandler extends TableAction
{
    private final DealIndication result;
    private final BetCalculator updater;

    public ShowdownResultHandler(DealIndication result, TableRegistry table, BetCalculator updater)
    {
        super(table);
        this.result = result;
        this.updater = updater;
    }

    @Override
    public void execute()
    {
        Table table = getTable().getTable(result.getContext());
        CardList cards = new CardListMapper().toCards(result.getPocketCards());
        // When every card is hidden, neither the seat nor the big-blind waiting flag changes.
        if (!cards.isAllHidden())
        {
            SeatId index = table.getHandContext().getSeatIndex();
            boolean isRoulette = table.getVariant() instanceof DorvaVikSession;
            // The final flag is true here, whereas PlayerBetsHandler passes false for other seats.
            updater.updateCards(table, index, result.getPocketCards(), isRoulette, true);
            // Dealt in, so no longer waiting for the big blind.
            table.getHandContext().setWaitingForBigBlind(false);
        }
    }
}
