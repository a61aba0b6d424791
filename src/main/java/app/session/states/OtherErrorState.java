/*
 * Login state for errors not covered by the other states; it reports OTHER_ERROR and allows
 * LOGGING_IN or TOKEN_CREDENTIALS_GATHERING next.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;

public class OtherErrorState extends LoginState {

    public OtherErrorState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.LOGGING_IN, LoginStateType.TOKEN_CREDENTIALS_GATHERING);

    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.OTHER_ERROR);
    }

}
