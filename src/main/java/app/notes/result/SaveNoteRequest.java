/*
 * Holds a player's alias and the note text to save, in two final fields; NotesService.saveNote
 * builds one for each SaveNoteTask.
 */
package app.notes.result;

import messaging.Message;

/**
 * A player's note text to be saved.
 */
public class SaveNoteRequest extends Message {
    private final String alias;
    private final String note;

    public SaveNoteRequest(String alias, String note) {
        this.alias = alias;
        this.note = note;
    }

    public String getAlias() {
        return alias;
    }

    public String getNote() {
        return note;
    }
}
