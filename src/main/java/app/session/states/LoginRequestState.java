/*
 * On entry, sends a RefreshEvent downbound in a FilteredMessage whose filter is built from the
 * application session id, and does not change state itself. Its event type is
 * FETCHING_USER_PREFERENCES, and LOGGING_IN is its only allowed next state.
 */
package app.session.states;

import app.job.SessionId;
import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;
import messaging.MessageFilter;
import messaging.FilteredMessage;
import app.settings.event.RefreshEvent;

public class LoginRequestState extends LoginState {

    public LoginRequestState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.LOGGING_IN);
    }

    @Override
    public void onEnter() {
        FilteredMessage preferencesRequest = new FilteredMessage(
                new MessageFilter(SessionId.forApplication()),
                new RefreshEvent());

        this.context.postDownbound(preferencesRequest);
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.FETCHING_USER_PREFERENCES);
    }
}
