package app.login;

/**
 * Possible LoginStates
 */
public enum LoginStateType {
    /**
     * Every LoginState holds this value until resetState is overridden or the event is replaced.
     */
    UNINITIALIZED, // Initial new LoginState() state
    APP_PRE_START,
    APP_START,
    CERTIFICATE_FAILED, // The SSL certificate check failed
    TOKEN_CREDENTIALS_GATHERING,
    UPWD_CREDENTIALS_GATHERING,
    REQUEST_TOKEN_FROM_OPERATOR,
    HANDSHAKE, // Handshake stage
    HANDSHAKE_PENDING, // Handshake stage
    DIALOG_LOGIN_ERROR, // Possible failure reason in dialog mode
    /**
     * toString of LoginStateEvent returns these names, so renaming a value changes the text in
     * logs and exceptions.
     */
    LOGGING_IN,
    FETCHING_USER_PREFERENCES,
    METADATA_REQUEST,
    LOGGED_IN,
    RECONNECTING,
    USER_ALREADY_LOGGED_IN, // Same user already connected to the server
    USER_BLOCKED, // The user is blocked
    MAINTENANCE, // Server maintenance
    /**
     * Per RetryableLoginState, the only retryable states are CONNECTION_FAILED,
     * CREDENTIALS_NO_LONGER_VALID and LOGGED_OUT_IDLE.
     */
    CONNECTION_FAILED,
    TOKEN_TIMEOUT,
    OTHER_ERROR, // Connectivity problems, user credentials invalidated in mid-session
    SELF_EXCLUDED,
    CREDENTIALS_NO_LONGER_VALID,
    /**
     * LoginManagerCallbacks fires the LOGGED_OUT values directly from a LogoutReason, bypassing
     * setState.
     */
    LOGGED_OUT, // User wanted to logout
    LOGGED_OUT_IDLE, // Logged out due to inactivity
    LOGGED_OUT_SELF_LIMITATION, // Logged out because responsible gaming limits were added
    LOGGED_OUT_REAUTH_FAILED, // Logged out due to failed reauthentication
    LOGGED_OUT_SESSION_HIJACK, // Logged out due to an attempt to use an existing session token
    LOGGED_OUT_KICKED, // Logged out because administrator logged out the user
}
