/*
 * Login state that reports CREDENTIALS_NO_LONGER_VALID, a type name that differs from the class
 * name, and lists RECONNECTING as its only allowed next state.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;

public class CredentialsInvalidState extends LoginState {

    public CredentialsInvalidState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.RECONNECTING);
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.CREDENTIALS_NO_LONGER_VALID);
    }
}
