/*
 * Applies the client's new pocket cards after a card change. The broadcast cards are converted,
 * the newly received ones are worked out, and the player's hand is replaced. The game is then
 * told, and the hand context's pending-action and swap state are cleared.
 */
package app.game.action;

import app.convert.ModelConverter;
import app.job.SessionId;
import app.table.ClientInfo;
import app.table.Player;
import app.table.Table;
import app.table.TableRegistry;
import poker.CardList;
import poker.messages.CardsChangedIndication;

public class PotUpdateHandler extends TableAction
{
    private final CardsChangedIndication potUpdate;

    public PotUpdateHandler(CardsChangedIndication potUpdate, TableRegistry table)
    {
        super(table);
        this.potUpdate = potUpdate;
    }

    @Override
    void execute()
    {
        SessionId session = potUpdate.getContext();
        CardList cards = new ModelConverter(getTable()).convertSpans(potUpdate.getCards());
        Table table = getTable().getTable(session);
        ClientInfo clientInfo = table.getHandContext();
        Player player = table.getClientPlayer();
        // This is computed before setPocketCards, so the difference is taken against the client player's
        // previous pocket cards.
        CardList newCards = cards.difference(player.getPocketCardsCopy());
        player.setPocketCards(cards);
        table.getGame().onCardsChanged(player, cards, newCards);
        // These flags are cleared only after onCardsChanged returns, so listeners called there
        // still see the pending action and swap option as they were.
        clientInfo.setPendingAction(false);
        clientInfo.setSwapCardsOption(false);
        clientInfo.clearSwapCards();
    }
}
