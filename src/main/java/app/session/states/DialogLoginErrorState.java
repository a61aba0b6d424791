/*
 * Handles a login error by posting a dialog request upbound when needed and then moving straight
 * on to UpwdCredentialsState. The error kind is fixed at construction and is read only in onEnter.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;
import app.logging.Log;
import app.session.LoginError;
import message2.ConnectionRequest;

public class DialogLoginErrorState extends LoginState {

    /**
     * Decides in onEnter whether a dialog is shown; it cannot change after construction.
     */
    private final LoginError errorType;

    public DialogLoginErrorState(LoginError loginError, LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.RECONNECTING,
                                  LoginStateType.REQUEST_TOKEN_FROM_OPERATOR,
                                  LoginStateType.LOGGING_IN
                );

        this.errorType = loginError;
    }

    @Override
    public void onEnter() {
        Log.getInstance().info(this, "Entering DialogLoginErrorState");

        // Only MAINTENANCE produces a dialog; every other LoginError goes to the credentials state
        // with nothing posted.
        if (this.errorType == LoginError.MAINTENANCE) {
            showDialog("MAINTENANCE");
        }

        // Runs for every error kind and after any dialog, so the dialog is posted before the state
        // changes.
        this.context.setState(new UpwdCredentialsState(this.context));
    }

    /**
     * Wraps the text in a ConnectionRequest and posts it upbound through the context, as
     * MaintenanceState.showDialog does.
     */
    public void showDialog(String text) {
        ConnectionRequest connectionDialog = new ConnectionRequest(text);
        this.context.postUpbound(connectionDialog);
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.DIALOG_LOGIN_ERROR);
    }
}
