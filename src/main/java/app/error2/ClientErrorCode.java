/*
 * Fixed set of client error codes; toString returns each constant's readable description instead
 * of its name.
 */
package app.error2;

public enum ClientErrorCode {
    ERROR("Error"),
    MAX_CONNECTIONS_LIMIT_REACHED("Max connections limit reached"),
    GAME_CONTAINER_DOES_NOT_EXIST("Game container does not exist"),
    PLAYER_ALREADY_JOINED("User is already joined to gamecontainer"),
    CONNECTION_FAILED("Failed to establish connection to server"),
    TIMED_OUT("Request timed out")
    ;

    private final String description;

    ClientErrorCode(String description) {
        this.description = description;
    }

    /**
     * Concatenating or logging a code therefore shows, for example, "Request timed out" for
     * TIMED_OUT.
     */
    @Override
    public String toString() {
        return description;
    }
}
