/*
 * Table predicate that matches a table id only when the table registry reports the client seated
 * at that table.
 */
package app.lobby7;

import app.table.TableRegistry;
import app.job.SessionId;
import lobby2.TablePredicate;

public class PlayerFilter implements TablePredicate
{
    private final TableRegistry players;

    public PlayerFilter(TableRegistry players)
    {
        super();

        this.players = players;
    }

    @Override
    public boolean matches(SessionId tableId)
    {
        return players.isClientSeated(tableId);
    }
}
