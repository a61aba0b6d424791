/*
 * On entry, posts a MAINTENANCE dialog request upbound and stays in this state; it reports
 * MAINTENANCE and allows only LOGGING_IN next.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;
import message2.ConnectionRequest;

public class MaintenanceState extends LoginState {

    public MaintenanceState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.LOGGING_IN);
    }

    @Override
    public void onEnter() {
        showDialog("MAINTENANCE");
    }

    /**
     * Turns the text into a ConnectionRequest and posts it upbound, the same steps as
     * DialogLoginErrorState.showDialog.
     */
    public void showDialog(String text) {
        ConnectionRequest connectionDialog = new ConnectionRequest(text);
        this.context.postUpbound(connectionDialog);
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.MAINTENANCE);
    }
}
