/*
 * On entry, asks the TicketPoller to request tickets; its event type is LOGGED_IN, and it lists
 * METADATA_REQUEST and RECONNECTING as next states.
 */
package app.session.states;

import app.busted.TicketPoller;
import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;

public class MetadataRequestState extends LoginState {

    private TicketPoller request;

    public MetadataRequestState(LoginManager context, TicketPoller request) {
        super(context);
        this.setAllowedNextStates(LoginStateType.METADATA_REQUEST, LoginStateType.RECONNECTING);

        this.setRequest(request);
    }

    /**
     * Being public, it lets the poller be replaced after construction; onEnter uses whichever was
     * set last, and a null poller throws there.
     */
    public void setRequest(TicketPoller request) {
        this.request = request;
    }

    @Override
    public void onEnter() {
        this.request.requestTickets();
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.LOGGED_IN);
    }
}
