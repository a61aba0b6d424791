package app.notes.result;

import messaging.Message;

import java.util.List;

/**
 * NotesResult returns information about the user's container notes.
 *
 */
public class NotesResult extends Message {
    private final List notes;

    /**
     * Creates a new NotesResult.
     *
     * @param notes the list of notes
     */
    public NotesResult(java.util.List notes) {
        // Keeps the caller's list without copying it; getNotes returns that same instance.
        this.notes = notes;
    }

    /**
     * Gets the notes.
     *
     * @return the list of notes
     */
    public List getNotes() {
        return notes;
    }
}
