/*
 * Switches the muck option on in the hand context of the table named by a muck decision
 * indication, the counterpart of DisableAutoMuckAction.
 */
package app.game.action;

import app.table.TableRegistry;
import poker.messages.MuckDecisionIndication;

public class EnableAutoMuckAction extends TableAction {

    private MuckDecisionIndication response;

    public EnableAutoMuckAction(MuckDecisionIndication response, TableRegistry table) {
        super(table);
        this.response = response;
    }

    @Override
    void execute() {
        getTable().getTable(response.getContext()).getHandContext().setMuckOption(true);
    }
}
