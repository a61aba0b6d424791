package app.notes.response;

import java.util.ArrayList;
import java.util.List;

import app.notes.model.AliasKey;
import app.notes.model.NoteEntry;

/**
 * The answer to a listing: the players that have notes.
 */
public class FetchResponse extends WriteResponse {
    private final List notes = new ArrayList();

    @Override
    public void addNote(NoteEntry note) {
        notes.add(new AliasKey(note.getAlias()));
    }

    /** AliasKeys */
    public List getNotes() {
        return notes;
    }
}
