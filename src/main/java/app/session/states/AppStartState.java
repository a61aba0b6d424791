/*
 * Entry point of the login flow: on entering, it reads the client settings and at once replaces
 * itself through the context with the next state. An unaccepted certificate leads to
 * CertificateFailedState; otherwise the login mode chooses between token and Upwd credential
 * gathering.
 */
package app.session.states;

import app.client2.ClientSettings;
import app.logging.Log;
import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;

public class AppStartState extends LoginState {

    private ClientSettings settings;

    public AppStartState(LoginManager context, ClientSettings settings) {
        super(context);
        this.setAllowedNextStates(LoginStateType.APP_PRE_START);
        this.settings = settings;
    }

    @Override
    public void onEnter() {
        Log.getInstance().info(this, "Entering AppStartState...");

        // The certificate check comes first, so the mode is only read and logged once the
        // certificate is accepted.
        if (!this.settings.getCertAccepted()) {
            this.context.setState(new CertificateFailedState(context));
        } else {
            Log.getInstance().info(this, "Login mode: " + settings.getMode());

            // Only the exact, case-sensitive string "token" selects TokenCredentialsState; any
            // other mode, such as "Token", goes to UpwdCredentialsState, and a null mode throws
            // here.
            if (!settings.getMode().equals("token")) {
                this.context.setState(new UpwdCredentialsState(this.context));
            } else {
                this.context.setState(new TokenCredentialsState(this.context));
            }
        }
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.APP_START);
    }
}
