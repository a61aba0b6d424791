/*
 * Reports REQUEST_TOKEN_FROM_OPERATOR and only logs on entry; UPWD_CREDENTIALS_GATHERING is its
 * only allowed next state. HandshakeState and DialogLoginErrorState both list this type among
 * their successors.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;
import app.logging.Log;

public class RequestTokenState extends LoginState {

    public RequestTokenState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.UPWD_CREDENTIALS_GATHERING);
    }

    @Override
    public void onEnter() {
        Log.getInstance().info(this, "Entering RequestTokenFromOperatorState");
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.REQUEST_TOKEN_FROM_OPERATOR);
    }
}
