package app.notes.response;

import app.notes.model.NoteEntry;

/**
 * Receives what ResponseParser reads from an answer of the notes service.
 */
public interface ResponseHandler {
    void setCode(int code);

    void setHash(String hash);

    void addNote(NoteEntry note);
}
