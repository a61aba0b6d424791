/*
 * Waiting state that holds handshake parameters: it only logs on entry and lists HANDSHAKE as its
 * only allowed next state.
 */
package app.session.states;

import app.address.Address;
import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;
import app.logging.Log;

public class HandshakePendingState extends LoginState {

    private final Address handshakeParams;

    public HandshakePendingState(Address handshakeParams, LoginManager context) {
        super(context);

        this.handshakeParams = handshakeParams;

        this.setAllowedNextStates(LoginStateType.HANDSHAKE);
    }

    @Override
    public void onEnter() {
        Log.getInstance().info(this, "Entering Handshake Pending State");
    }

    /**
     * Overrides getStateEvent instead of resetState, building a new event on each call so the
     * stored Address always travels with HANDSHAKE_PENDING.
     */
    @Override
    public LoginStateEvent getStateEvent() {
        return new LoginStateEvent(
                LoginStateType.HANDSHAKE_PENDING,
                this.handshakeParams
        );
    }

}
