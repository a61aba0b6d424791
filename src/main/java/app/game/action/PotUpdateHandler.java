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
        CardList potChips = new ModelConverter(getTable()).convertSpans(potUpdate.getCards());
        Table table = getTable().getTable(session);
        ClientInfo clientInfo = table.getHandContext();
        Player player = table.getButtonPlayer();
        // This is computed before setBet, so the difference is taken against the button player's
        // previous bet copy.
        CardList nonpotChips = potChips.difference(player.getPocketCardsCopy());
        player.setPocketCards(potChips);
        table.getGame().onCardsChanged(player, potChips, nonpotChips);
        // Afterwards no action is pending, and the swap option and selection are reset.
        clientInfo.setPendingAction(false);
        clientInfo.setSwapCardsOption(false);
        clientInfo.clearSwapCards();
    }
}
