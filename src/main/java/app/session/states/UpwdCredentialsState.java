/*
 * Reports UPWD_CREDENTIALS_GATHERING and only logs on entry. AppStartState reaches it for
 * non-token modes and DialogLoginErrorState after any error; APP_START, LOGGING_IN and
 * DIALOG_LOGIN_ERROR may follow.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;
import app.logging.Log;

public class UpwdCredentialsState extends LoginState {

    public UpwdCredentialsState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.APP_START,
                                  LoginStateType.LOGGING_IN,
                                  LoginStateType.DIALOG_LOGIN_ERROR
        );
    }

    @Override
    public void onEnter() {
        Log.getInstance().info(this, "Entering UpwdGatheringState");
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.UPWD_CREDENTIALS_GATHERING);

    }
}
