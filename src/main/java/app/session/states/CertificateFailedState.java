/*
 * Login state that AppStartState switches to when the certificate is not accepted; it reports
 * CERTIFICATE_FAILED and lists APP_START as its only allowed next state.
 */
package app.session.states;

import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;

public class CertificateFailedState extends LoginState {


    public CertificateFailedState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.APP_START);
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.CERTIFICATE_FAILED);
    }

}
