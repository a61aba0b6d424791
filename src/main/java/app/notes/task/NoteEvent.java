package app.notes.task;

import note.Note;

/**
 * A change in the notes service, with the note it concerns (null when it concerns all notes).
 */
public class NoteEvent {
    private final NoteEventType type;
    private final Note note;

    public NoteEvent(NoteEventType type, Note note) {
        this.type = type;
        this.note = note;
    }

    public NoteEventType getType() {
        return type;
    }

    public Note getNote() {
        return note;
    }
}
