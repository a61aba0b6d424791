/*
 * Ten lobby error codes, each paired with readable text; CONNECTION_FAILED and TIMED_OUT carry the
 * same descriptions as their ClientErrorCode counterparts.
 */
package app.lobby2;

public enum LobbyErrorCode {
    ERROR("Error"),
    LOBBY_DOES_NOT_EXIST("Lobby does not exist"),
    CLIENT_ALREADY_JOINED("Client already joined"),
    INTEREST_NOT_FOUND("Interest not found"),
    INTEREST_ALREADY_REGISTERED("Interest is already registered"),
    CONNECTION_FAILED("Failed to establish connection to server"),
    REQUEST_SNAPSHOT_FAILED("Lobby snapshot failed"),
    PLAYER_NOT_FOUND("Player not found"),
    MAX_NO_OF_INTERESTS_REACHED("Max number of interests reached"),
    TIMED_OUT("Request timed out")
    ;

    /**
     * Final, so each constant's text is fixed when the enum is initialized.
     */
    private final String description;

    LobbyErrorCode(String description) {
        this.description = description;
    }

    /**
     * Concatenating a code into a message gives, for example, "Interest not found" instead of
     * INTEREST_NOT_FOUND.
     */
    @Override
    public String toString() {
        return description;
    }
}
