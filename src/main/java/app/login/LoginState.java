/*
 * Base class for the states that LoginManager moves between. Each state starts with an
 * UNINITIALIZED event, which subclasses can replace through the protected stateEvent field, and it
 * may restrict which states can come before it.
 */
package app.login;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LoginState {
    protected LoginManager context;
    protected LoginStateEvent stateEvent;
    private List allowedNextStates;

    public LoginState(LoginManager context) {
        this.context = context;

        resetState();
    }

    public void onEnter() {}

    public void setAllowedNextStates(LoginStateType... types) {
        allowedNextStates = new ArrayList();
        Collections.addAll(allowedNextStates, types);
    }

    /**
     * The list names allowed previous states. For example, with the list set to HANDSHAKE,
     * switching here from LOGGING_IN throws, while switching from HANDSHAKE passes. A null or
     * empty list accepts any predecessor.
     */
    public void checkTransitionFrom(LoginState previous) {
        if (allowedNextStates == null || allowedNextStates.isEmpty() || previous == null) {
            return;
        }
        if (!allowedNextStates.contains(previous.getStateEvent().getState())) {
            throw new IllegalStateException("Tried to switch from " + previous.getStateEvent() +
                " to " + this.getStateEvent());
        }
    }

    protected void resetState() {
        this.stateEvent = new LoginStateEvent(LoginStateType.UNINITIALIZED);
    }

    public LoginStateEvent getStateEvent() {
        return stateEvent;
    }
}
