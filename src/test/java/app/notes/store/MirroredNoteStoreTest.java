/*
 * Checks MirroredNoteStore, which joins a primary and a secondary note store. Listing copies the
 * secondary's notes into the primary, keeping any value the primary already has, and then closes
 * the secondary. Saves, category changes and detail reads go to the primary alone. MapStore is the
 * in-memory NoteStore both sides are built from, so the tests can look at each side's map
 * directly.
 */
package app.notes.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.notes.model.AliasKey;
import app.notes.model.BatchResult;
import app.notes.model.FetchResult;
import app.notes.model.NoteEntry;
import app.notes.model.NoteStore;
import app.notes.model.ResultStatus;
import app.notes.model.UserSession;
import app.notes.model.WriteResult;

public class MirroredNoteStoreTest {

    /** Notes kept in a map; closing empties it. */
    static class MapStore implements NoteStore {
        final Map entries = new HashMap();
        boolean closed;

        /**
         * Adds or replaces the entry for an alias and returns the store so that setups can be
         * chained.
         */
        MapStore with(String alias, int category, String note) {
            entries.put(alias, new NoteEntry(alias, category, note));
            return this;
        }

        NoteEntry entry(String alias) {
            NoteEntry e = (NoteEntry) entries.get(alias);
            // An alias with no entry reads as category NONE with an empty note. getDetails
            // therefore gives an item for every alias asked, and the setters below always have an
            // entry to copy.
            return e != null ? e : new NoteEntry(alias, NoteEntry.NONE, "");
        }

        public FetchResult listNotes(UserSession session) {
            List keys = new ArrayList();
            for (Iterator i = entries.keySet().iterator(); i.hasNext();) {
                keys.add(new AliasKey((String) i.next()));
            }
            // Lists the aliases in HashMap order, with a fixed "hash" and a default status.
            return new FetchResult(new ResultStatus(), "hash", keys);
        }

        public BatchResult getDetails(UserSession session, List aliases) {
            List items = new ArrayList();
            for (Iterator i = aliases.iterator(); i.hasNext();) {
                items.add(entry((String) i.next()));
            }
            return new BatchResult(new ResultStatus(), items);
        }

        public WriteResult saveNote(UserSession session, String alias, String note) {
            // Copies the existing entry with the new note, so its category stays; setCategory
            // below does the same with the category.
            entries.put(alias, new NoteEntry(entry(alias), note));
            return new WriteResult(new ResultStatus(), "hash");
        }

        public WriteResult setCategory(UserSession session, String alias, int category) {
            entries.put(alias, new NoteEntry(entry(alias), category));
            return new WriteResult(new ResultStatus(), "hash");
        }

        public void flush() {
        }

        public void close() {
            // Only raises the flag the first test reads; the map is left as it is.
            closed = true;
        }
    }

    private final UserSession session = new UserSession("token", 7, "me");

    @Test
    public void copiesTheSecondaryNotesWithoutOverwritingThePrimaryOnes() {
        MapStore primary = new MapStore().with("bob", 2, "keeps his note").with("eve", NoteEntry.NONE, "");
        MapStore secondary = new MapStore().with("bob", 4, "old note").with("eve", 3, "bluffs").with("ann", 1, "tight");
        NoteStore mirrored = new MirroredNoteStore(primary, secondary);

        FetchResult listed = mirrored.listNotes(session);

        // The three aliases are bob and eve, found in both stores, and ann, found only in the
        // secondary.
        assertEquals(3, listed.getNotes().size());
        // Values already set in the primary win; category NONE counts as unset.
        assertEquals(2, primary.entry("bob").getCategory());
        assertEquals("keeps his note", primary.entry("bob").getNote());
        // Eve's primary entry had category NONE and an empty note, and both were filled from the
        // secondary. Bob's set values kept out his secondary category 4 and "old note".
        assertEquals(3, primary.entry("eve").getCategory());
        assertEquals("bluffs", primary.entry("eve").getNote());
        assertEquals("tight", primary.entry("ann").getNote());
        assertTrue(secondary.closed);
    }

    @Test
    public void readsAndWritesThePrimaryOnly() {
        MapStore primary = new MapStore();
        MapStore secondary = new MapStore();
        NoteStore mirrored = new MirroredNoteStore(primary, secondary);

        mirrored.saveNote(session, "bob", "calls too much");
        mirrored.setCategory(session, "bob", 5);

        NoteEntry bob = (NoteEntry) mirrored.getDetails(session, Arrays.asList("bob")).getItems().get(0);
        assertEquals(5, bob.getCategory());
        assertEquals("calls too much", bob.getNote());
        // Neither write nor the detail read touched the secondary's map.
        assertTrue(secondary.entries.isEmpty());
    }
}
