/*
 * Adds newly entered players to a tournament. The entrants' names are converted into seat data by
 * a ModelConverter built on the same registry and applied with updateSeats, and listeners are then
 * told of a general change.
 */
package app.game.action;

import app.convert.ModelConverter;
import app.table.Tournament;
import app.table.TableRegistry;
import net.soltetix.EntrantsAdded;

public class BetAmountHandler extends TableActionHandler
{
    ModelConverter converter;
    private EntrantsAdded request;

    public BetAmountHandler(EntrantsAdded request, TableRegistry table)
    {
        super(table);
        converter = new ModelConverter(table);
        this.request = request;
    }

    @Override
    public void execute()
    {
        Tournament t = getTournament(request);
        t.updateSeats(converter.convertNames(request.getNewEntrants()));

        t.notifyGeneralChange();
    }
}
