/*
 * Login state that reports TOKEN_TIMEOUT and allows RECONNECTING or LOGGING_IN next; it does
 * nothing on entry.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;

public class TokenTimeoutState extends LoginState {

    public TokenTimeoutState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.RECONNECTING, LoginStateType.LOGGING_IN);
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.TOKEN_TIMEOUT);
    }
}
