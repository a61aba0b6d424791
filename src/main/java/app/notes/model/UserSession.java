/*
 * Holds the logged-in user's token, numeric id and name in final fields, and is passed to each
 * NoteStore call to say whose notes are read or written.
 */
package app.notes.model;

/**
 * The logged-in user the notes belong to.
 */
public class UserSession {
    private final String token;
    private final int userId;
    private final String username;

    public UserSession(String token, int userId, String username) {
        this.token = token;
        this.userId = userId;
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }
}
