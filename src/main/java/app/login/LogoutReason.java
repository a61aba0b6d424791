/*
 * Lists why a session ended and maps each reason to the DisconnectReason that
 * LoginManagerCallbacks posts.
 */
package app.login;

import com.melvanix.gfp.client.DisconnectReason;

public enum LogoutReason {
    
    LOGOUT,
    IDLE_TIMEOUT,
    RESPONSIBLE_GAMING_SELF_LIMIT,
    REAUTHENTICATION_FAILED,
    SESSION_HIJACK,
    KICKED,;

    /**
     * Convert LogoutReason to DisconnectReason
     */
    static DisconnectReason toClientReason(LogoutReason e) {
        // SESSION_HIJACK and KICKED have no reason of their own and are sent as LOGOUT. The other
        // three constants map by name.
        switch (e) {
            case IDLE_TIMEOUT:
                return DisconnectReason.IDLE_TIMEOUT;
                
            case RESPONSIBLE_GAMING_SELF_LIMIT:
                return DisconnectReason.RESPONSIBLE_GAMING_SELF_LIMIT;
                
            case REAUTHENTICATION_FAILED:
                return DisconnectReason.REAUTHENTICATION_FAILED;
            
            case LOGOUT:
            case SESSION_HIJACK:
            case KICKED:
                return DisconnectReason.LOGOUT;
                
            default:
                throw new UnsupportedOperationException();
        }
    }

}
