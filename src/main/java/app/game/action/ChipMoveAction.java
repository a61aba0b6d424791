/*
 * Passes a reserve-chips indication to the game as converted requested and actual amounts, but
 * only on non-tournament tables; on tournament tables it does nothing.
 */
package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import credits.Credits;
import poker.messages.ReserveChipsIndication;
import poker.translate.PlayerLookup;

public class ChipMoveAction extends TableAction {

    private final ReserveChipsIndication indication;

    public ChipMoveAction(ReserveChipsIndication indication, TableRegistry table) {
        super(table);
        this.indication = indication;
    }

    @Override
    public void execute() {
        Table table = getTable().getTable(indication.getContext());

        if(!table.getVariant().isTournament()) {
            // Both raw amounts go through a lookup built on the variant's currency factory, so
            // they come out in that table's units.
            PlayerLookup lookup = new PlayerLookup(currencyFactoryOf(table.getVariant()));
            Credits actual = lookup.convert(indication.getActualAmount());
            Credits requested = lookup.convert(indication.getRequestedAmount());
            table.getGame().moveChips(requested, actual);
        }
    }
}
