package app.notes.task;

/**
 * Told of each change in the notes service.
 */
public interface NoteListener {
    void onNoteEvent(NoteEvent event);
}
