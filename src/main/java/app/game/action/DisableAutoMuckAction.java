package app.game.action;

import app.table.TableRegistry;
import net.soltetix.MuckDisabledResponse;

public class DisableAutoMuckAction extends TableAction {

    private MuckDisabledResponse response;

    public DisableAutoMuckAction(MuckDisabledResponse response, TableRegistry table){
        super(table);
        this.response = response;
    }

    @Override
    void execute() {
        // Turns the muck option off for the named table's hand context.
        getTable().getTable(response.getContext()).getHandContext().setMuckOption(false);
    }
}
