/*
 * On entry, sends a KeepAliveMessage downbound, wrapped in a FilteredMessage whose filter is built
 * from the application session id. It does not change state itself; its event type is
 * METADATA_REQUEST, and FETCHING_USER_PREFERENCES is its only allowed next state.
 */
package app.session.states;

import app.job.SessionId;
import app.login.LoginManager;
import app.login.LoginState;
import app.login.LoginStateEvent;
import app.login.LoginStateType;
import messaging.MessageFilter;
import messaging.FilteredMessage;
import message2.KeepAliveMessage;

public class FetchPreferencesState extends LoginState {

    public FetchPreferencesState(LoginManager context) {
        super(context);
        this.setAllowedNextStates(LoginStateType.FETCHING_USER_PREFERENCES);
    }

    @Override
    public void onEnter() {
        FilteredMessage preferencesRequest = new FilteredMessage(
                new MessageFilter(SessionId.forApplication()),
                new KeepAliveMessage()
        );

        this.context.postDownbound(preferencesRequest);
    }

    @Override
    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.METADATA_REQUEST);
    }
}
