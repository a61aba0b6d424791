package app.notes.store;

import app.notes.model.AliasKey;
import app.notes.model.BatchResult;
import app.notes.model.FetchResult;
import app.notes.model.NoteEntry;
import app.notes.model.NoteStore;
import app.notes.model.UserSession;
import app.notes.model.WriteResult;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * MirroredNoteStore is a NoteStore that keeps two note stores in sync by copying
 * notes from the secondary (read) note store to the primary (read-write) note store.
 *
 */
public class MirroredNoteStore implements NoteStore {
    NoteStore primary;
    NoteStore secondary;
    private boolean secondaryClosed;

    public MirroredNoteStore(NoteStore primary, NoteStore secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public FetchResult listNotes(UserSession session) {
        // Copies from the secondary on each listing until a sync has closed it, so the returned
        // list already includes the merged entries.
        if (!secondaryClosed) {
            syncFromSecondary(session);
        }
        return primary.listNotes(session);
    }

    private void syncFromSecondary(UserSession session) {
        FetchResult result = secondary.listNotes(session);
        if (result.hasNotes()) {
            // Holds at most one alias at a time. It is cleared after each copy, so get(0) is
            // always the entry for the current alias.
            List aliases = new LinkedList();
            java.util.List secondaryNotes = result.getNotes();
            for (Iterator iterator = secondaryNotes.iterator(); iterator.hasNext();) {
                AliasKey aliasKey = (AliasKey) iterator.next();
                aliases.add(aliasKey.getAlias());
                java.util.List secondaryDetails = secondary.getDetails(session, aliases).getItems();
                NoteEntry secondaryEntry = (NoteEntry) secondaryDetails.get(0);
                int category = secondaryEntry.getCategory();
                String note = secondaryEntry.getNote();
                java.util.List primaryDetails = primary.getDetails(session, aliases).getItems();
                NoteEntry primaryEntry = (NoteEntry) primaryDetails.get(0);
                // values already set in the primary store win over the secondary ones
                if (primaryEntry.getCategory() != NoteEntry.NONE) {
                    category = primaryEntry.getCategory();
                }
                // A note that is already in the primary replaces the secondary's note.
                if (primaryEntry.hasNote()) {
                    note = primaryEntry.getNote();
                }
                // Every secondary alias is written back to the primary, even when neither value
                // changed.
                primary.setCategory(session, secondaryEntry.getAlias(), category);
                primary.saveNote(session, secondaryEntry.getAlias(), note);
                aliases.clear();
            }
            // Flushes the primary once, after all aliases are copied, and then closes the
            // secondary.
            primary.flush();
            secondary.close();
            secondaryClosed = true;
        }
    }

    @Override
    public BatchResult getDetails(UserSession session, List aliases) {
        // Reads and writes go to the primary only; the secondary is only read during sync.
        return primary.getDetails(session, aliases);
    }

    @Override
    public WriteResult saveNote(UserSession session, String alias, String note) {
        return primary.saveNote(session, alias, note);
    }

    @Override
    public WriteResult setCategory(UserSession session, String alias, int category) {
        return primary.setCategory(session, alias, category);
    }

    @Override
    public void flush() {
        primary.flush();
    }

    @Override
    public void close() {
        // Closes the primary first, then the secondary unless a sync already closed it.
        primary.close();
        if (!secondaryClosed) {
            secondary.close();
        }
    }
}
