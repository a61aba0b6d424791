/*
 * Login state that reports RECONNECTING and lists LOGGED_IN and METADATA_REQUEST as its allowed
 * next states, with no entry behaviour.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;

public class ReconnectingState extends LoginState {

    public ReconnectingState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.LOGGED_IN, LoginStateType.METADATA_REQUEST);
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.RECONNECTING);
    }
}
