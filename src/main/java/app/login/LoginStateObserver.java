package app.login;

/**
 * Set on LoginManager. NO_OP is the default there, so no null check is needed.
 */
public interface LoginStateObserver {

    LoginStateObserver NO_OP = new NoOpLoginStateObserver();

    /**
     * Called when the login state changes.
     *
     * @param state Current login state, may be null
     */
    void onStateChanged(LoginStateType state);
}
