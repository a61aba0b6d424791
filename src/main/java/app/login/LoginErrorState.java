/*
 * Groups the LoginStateType values that count as login errors, each constant wrapping one type.
 * Most constants share their type's name, while SESSION_HIJACK and KICKED wrap the
 * LOGGED_OUT_SESSION_HIJACK and LOGGED_OUT_KICKED types.
 */
package app.login;

public enum LoginErrorState {
    CERTIFICATE_FAILED(LoginStateType.CERTIFICATE_FAILED),
    USER_ALREADY_LOGGED_IN(LoginStateType.USER_ALREADY_LOGGED_IN),
    USER_BLOCKED(LoginStateType.USER_BLOCKED),
    TOKEN_TIMEOUT(LoginStateType.TOKEN_TIMEOUT),
    MAINTENANCE(LoginStateType.MAINTENANCE),
    SELF_EXCLUDED(LoginStateType.SELF_EXCLUDED),
    OTHER_ERROR(LoginStateType.OTHER_ERROR),
    LOGGED_OUT_SELF_LIMITATION(LoginStateType.LOGGED_OUT_SELF_LIMITATION),
    LOGGED_OUT_REAUTH_FAILED(LoginStateType.LOGGED_OUT_REAUTH_FAILED),
    LOGGED_OUT(LoginStateType.LOGGED_OUT),
    SESSION_HIJACK(LoginStateType.LOGGED_OUT_SESSION_HIJACK),
    KICKED(LoginStateType.LOGGED_OUT_KICKED);

    LoginStateType state;

    LoginErrorState(LoginStateType state) {
        this.state = state;
    }

    public LoginStateType getState() {
        return state;
    }

    /**
     * Checks each constant by identity. For example, LOGGED_OUT_IDLE has no wrapping constant, so
     * it gives false. A null argument also gives false, because every constant holds a non-null
     * type.
     */
    public static boolean isErrorState(LoginStateType state) {
        for (LoginErrorState ls : values()) {
            if (state == ls.getState()) {
                return true;
            }
        }
        return false;
    }
}
