/*
 * On entry, checks whether the context's credentials are authenticated and acts on the result. It
 * reports TOKEN_CREDENTIALS_GATHERING and lists APP_START as its only allowed next state.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;
import app.logging.Log;

public class TokenCredentialsState extends LoginState {

    public TokenCredentialsState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.APP_START);
    }

    @Override
    public void onEnter() {
        Log.getInstance().info(this, "Entering TokenCredentialsGatheringState");

        boolean getTokenSuccess = this.context.getCredentials().isAuthenticated();

        // Success closes the connection without changing state; failure switches to
        // OtherErrorState, which in turn allows TOKEN_CREDENTIALS_GATHERING again.
        if (getTokenSuccess) {
            this.context.closeConnection();
        } else {
            this.context.setState(new OtherErrorState(this.context));
        }
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.TOKEN_CREDENTIALS_GATHERING);
    }

}
