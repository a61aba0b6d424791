/*
 * Login state that reports CONNECTION_FAILED and lists LOGGING_IN as its only allowed next state;
 * it does nothing on entry beyond the base class.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;

public class ConnectionFailedState extends LoginState {

    public ConnectionFailedState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.LOGGING_IN);
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.CONNECTION_FAILED);
    }
}
