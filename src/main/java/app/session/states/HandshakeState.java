/*
 * On entry, logs and then runs the callback given at construction; it reports HANDSHAKE and allows
 * four successors, including HANDSHAKE_PENDING and both credential-gathering types.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;
import app.logging.Log;

public class HandshakeState extends LoginState {

    private final Runnable onReady;

    public HandshakeState(LoginManager context, Runnable onReady) {
        super(context);
        this.onReady = onReady;
        this.setAllowedNextStates(LoginStateType.REQUEST_TOKEN_FROM_OPERATOR, LoginStateType.UPWD_CREDENTIALS_GATHERING, LoginStateType.HANDSHAKE_PENDING, LoginStateType.TOKEN_CREDENTIALS_GATHERING);
    }

    @Override
    public void onEnter() {

        Log.getInstance().info(this, "Entering Handshake State");
        // The callback runs synchronously inside onEnter, and a null onReady throws here.
        onReady.run();
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.HANDSHAKE);
    }

    @Override
    public boolean equals(Object o) {
        // Every HandshakeState equals every other, whatever its callback, and hashCode returns a
        // constant 0 to stay consistent with that.
        return o instanceof HandshakeState;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
