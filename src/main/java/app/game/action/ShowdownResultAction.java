/*
 * Maps the result code of a reserve-chips options response to a CreditsResult and passes it to the
 * game of the table named by the response's context.
 */
package app.game.action;

import app.table.TableRegistry;
import results.CreditsResult;
import poker.messages.ReserveChipsOptionsResponse;

public class ShowdownResultAction extends TableAction {

    private final ReserveChipsOptionsResponse response;

    public ShowdownResultAction(ReserveChipsOptionsResponse response, TableRegistry table) {
        super(table);
        this.response = response;
    }

    @Override
    void execute() {
        getTable().getTable(response.getContext()).getGame().onStateChanged(CreditsResult.fromCode(response.getResult()));
    }
}
