/*
 * Login state that reports APP_PRE_START and, alone among these login states, calls no
 * setAllowedNextStates, so it lists no next state.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;

public class AppPreStartState extends LoginState {

    public AppPreStartState(LoginManager context) {
        super(context);
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.APP_PRE_START);
    }

}
