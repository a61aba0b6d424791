/*
 * Handles the reply to a card-change request at the client's table. The swap option and chosen
 * swap cards are cleared first, and a non-zero result is then raised as a RuntimeException.
 */
package app.game.action;

import app.table.ClientInfo;
import app.table.Table;
import app.table.TableRegistry;
import poker.CardList;
import poker.messages.ChangeCardsResponse;

public class CardChangeErrorHandler extends TableAction
{
    private final ChangeCardsResponse error;

    public CardChangeErrorHandler(ChangeCardsResponse error, TableRegistry table)
    {
        super(table);
        this.error = error;
    }

    @Override
    void execute()
    {
        Table table = getTable().getTable(error.getContext());
        ClientInfo clientInfo = table.getHandContext();
        clientInfo.setSwapCardsOption(false);
        clientInfo.clearSwapCards();
        // Clearing happens before this check, so swap state is reset even when the exception is
        // thrown. The message reports the result code, the previously chosen swap cards and a copy
        // of the client seat's pocket cards.
        if (error.getResult().getValue() != 0)
        {
            CardList cards = table.getSeat(clientInfo.getSeatIndex()).getPlayer().getPocketCardsCopy();
            throw new RuntimeException(String.format("Received an error(%s) when trying to change cards: %s. Pocket cards: %s.",
                    error.getResult().getValue(),
                    clientInfo.getPreviousSwapCards(),
                    cards));
        }
    }
}
