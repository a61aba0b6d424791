/*
 * Switches the muck option off in the hand context of the table named by a muck decision response;
 * EnableAutoMuckAction sets the same option back on.
 */
package app.game.action;

import app.table.TableRegistry;
import poker.messages.MuckDecisionResponse;

public class DisableAutoMuckAction extends TableAction {

    private MuckDecisionResponse response;

    public DisableAutoMuckAction(MuckDecisionResponse response, TableRegistry table){
        super(table);
        this.response = response;
    }

    @Override
    void execute() {
        getTable().getTable(response.getContext()).getHandContext().setMuckOption(false);
    }
}
