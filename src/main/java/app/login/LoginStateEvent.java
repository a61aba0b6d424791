/*
 * Carries a LoginStateType plus optional arguments to listeners. Equality and hash code use only
 * the type, so setState treats two events of the same type as the same state, whatever their
 * arguments.
 */
package app.login;

public class LoginStateEvent {
    private LoginStateType state;
    private Object[] args;

    public LoginStateEvent(LoginStateType state, Object ... args) {
        this.state = state;
        this.args = args;
    }

    public LoginStateType getState() {
        return state;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return getState().name();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        LoginStateEvent other = (LoginStateEvent)obj;
        return state == other.state;
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }
}
