package app.notes.task;

/**
 * What changed in the notes service.
 */
public enum NoteEventType {
    /** One player's note changed or was loaded */
    PLAYER_NOTE_CHANGED,
    /** The service can be used */
    PLAYER_NOTES_AVAILABLE,
    /** The service can't be reached */
    PLAYER_NOTES_UNAVAILABLE
}
