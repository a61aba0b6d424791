package app.notes.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.notes.model.AliasKey;
import app.notes.model.NoteEntry;

/**
 * Lists the players of a NoteFile that have a note or a category.
 */
public class NoteListBuilder {

    /**
     * @return AliasKeys
     */
    public List build(NoteFile file) {
        List keys = new ArrayList();
        for (Iterator i = file.iterator(); i.hasNext();) {
            NoteEntry entry = (NoteEntry) i.next();
            if (entry.hasNote() || entry.getCategory() != NoteEntry.NONE) {
                keys.add(new AliasKey(entry.getAlias()));
            }
        }
        return keys;
    }
}
