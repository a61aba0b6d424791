package app.game.action;

import app.table.TableRegistry;
import poker.messages.SitOutResponse;

/**
 * The server's answer to this client's sit-out request: result 0 means it now sits out.
 */
public class SitOutResponseAction extends TableAction {
    private final SitOutResponse response;

    public SitOutResponseAction(SitOutResponse response, TableRegistry registry) {
        super(registry);
        this.response = response;
    }

    @Override
    void execute() {
        if (response.result.getResult() == 0) {
            getTable().getTable(response.getContext()).getHandContext().setSittingOut(true);
        }
    }
}
