/*
 * Marks three LoginStateTypes as retryable: idle logout, credentials no longer valid and
 * connection failure.
 */
package app.login;

public enum RetryableLoginState {
    LOGGED_OUT_IDLE(LoginStateType.LOGGED_OUT_IDLE),
    CREDENTIALS_NO_LONGER_VALID(LoginStateType.CREDENTIALS_NO_LONGER_VALID),
    CONNECTION_FAILED(LoginStateType.CONNECTION_FAILED);

    LoginStateType state;

    RetryableLoginState(LoginStateType state) {
        this.state = state;
    }

    public LoginStateType getState() {
        return state;
    }

    /**
     * Compares the type against the three constants by identity; any other type, or null, gives
     * false.
     */
    public static boolean isRetryable(LoginStateType state) {
        for (RetryableLoginState ls : values()) {
            if (state == ls.getState()) {
                return true;
            }
        }
        return false;
    }
}
