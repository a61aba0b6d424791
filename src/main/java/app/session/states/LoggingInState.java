/*
 * Login state reporting LOGGING_IN; on entry it only logs, so moving on needs some other caller of
 * setState on the context. It allows TOKEN_CREDENTIALS_GATHERING, UPWD_CREDENTIALS_GATHERING,
 * HANDSHAKE and RECONNECTING next.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;
import app.logging.Log;

public class LoggingInState extends LoginState {

    public LoggingInState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.TOKEN_CREDENTIALS_GATHERING,
                                  LoginStateType.UPWD_CREDENTIALS_GATHERING,
                                  LoginStateType.HANDSHAKE,
                                  LoginStateType.RECONNECTING
        );
    }

    @Override
    public void onEnter() {
        Log.getInstance().info(this, "Entering LoggingInState");
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.LOGGING_IN);
    }
}
