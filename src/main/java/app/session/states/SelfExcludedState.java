/*
 * Login state that reports SELF_EXCLUDED and allows LOGGING_IN or TOKEN_CREDENTIALS_GATHERING
 * next, the same successors as OtherErrorState.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;

public class SelfExcludedState extends LoginState {

    public SelfExcludedState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.LOGGING_IN, LoginStateType.TOKEN_CREDENTIALS_GATHERING);
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.SELF_EXCLUDED);
    }
}
