/*
 * Lists the note presenter's stages: closed, waiting for a note to load, and open for editing.
 */
package ui.playernote;

public enum NoteState {
    INACTIVE, WAITING_FOR_DATA, ACTIVE;
}
