package app.game.action;

import app.table.ClientInfo;
import app.table.TableRegistry;
import poker.messages.SitDownResponse;
import seating.SeatId;

/**
 * The server's answer to this client's sit-down request. Result 0 seats it; any other result
 * drops the seat it asked for.
 */
public class SitDownResponseAction extends TableAction {
    private final SitDownResponse response;

    public SitDownResponseAction(SitDownResponse response, TableRegistry registry) {
        super(registry);
        this.response = response;
    }

    @Override
    void execute() {
        ClientInfo clientInfo = getTable().getTable(response.getContext()).getHandContext();
        clientInfo.setWaitingToBeSeated(false);
        if (response.result.getResult() != 0) {
            clientInfo.setSeatIndex(SeatId.NONE);
        }
    }
}
