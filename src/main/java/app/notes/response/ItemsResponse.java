package app.notes.response;

import java.util.ArrayList;
import java.util.List;

import app.notes.model.NoteEntry;

/**
 * The answer to a details request: the players' notes.
 */
public class ItemsResponse extends WriteResponse {
    private final List items = new ArrayList();

    @Override
    public void addNote(NoteEntry note) {
        items.add(note);
    }

    /** NoteEntries */
    public List getItems() {
        return items;
    }
}
