/*
 * Checks that a NotesService attached to a message bus loads the logged-in user's notes once
 * InitialSyncListener publishes the first-login notification on that bus. The loading runs apart
 * from the test thread, so each test polls the service for up to five seconds before asserting.
 * The second test makes the first save fail and waits for the retry to go through.
 */
package app.notes.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import app.notes.model.AliasKey;
import app.notes.model.BatchResult;
import app.notes.model.FetchResult;
import app.notes.model.NoteEntry;
import app.notes.model.NoteStore;
import app.notes.model.ResultCode;
import app.notes.model.ResultStatus;
import app.notes.model.UserSession;
import app.notes.model.WriteResult;
import app.notes.remote.RetryBackoff;
import events.DirectMessageDispatcher;

public class NotesServiceLoginTest {

    /** Holds one note, for "alice", and records the users it is asked for. */
    public static class OneNoteStore implements NoteStore {
        /**
         * Synchronized because the store is called during loading while the test thread later
         * reads the list.
         */
        final List<String> users = Collections.synchronizedList(new ArrayList<String>());

        public FetchResult listNotes(UserSession session) {
            // Records user id, name and token in one string, so the test can check exactly which
            // login reached the store.
            users.add(session.getUserId() + " " + session.getUsername() + " " + session.getToken());
            return new FetchResult(new ResultStatus(), "hash", Collections.singletonList(new AliasKey("alice")));
        }

        public BatchResult getDetails(UserSession session, List aliases) {
            // Answers the same single entry whatever aliases are asked: alice with category 2.
            return new BatchResult(new ResultStatus(), Collections.singletonList(new NoteEntry("alice", 2, "plays tight")));
        }

        public WriteResult saveNote(UserSession session, String alias, String note) {
            return new WriteResult(new ResultStatus(), "hash");
        }

        public WriteResult setCategory(UserSession session, String alias, int category) {
            return new WriteResult(new ResultStatus(), "hash");
        }

        public void flush() {
        }

        public void close() {
        }
    }

    @Test
    public void theServiceBuiltAtStartLoadsTheNotesOfTheUserWhoLogsIn() throws Exception {
        OneNoteStore store = new OneNoteStore();
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        NotesService notes = new NotesService(store, new RetryBackoff());
        notes.attach(bus);

        // As the client registers them: the service first, then the first-login notification.
        notes.onLoginSuccess("token-1", 42, "bob", 0L, null);
        new InitialSyncListener(bus).onLoginSuccess("token-1", 42, "bob", 0L, null);

        // The deadline caps the wait, and the loop ends as soon as alice's note appears; a timeout
        // shows up as a failed assertion below.
        long end = System.currentTimeMillis() + 5000;
        while (!notes.hasNote("alice") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(notes.hasNotes());
        assertTrue(notes.hasNote("alice"));
        assertTrue(notes.isTagged("alice"));
        // One entry, so of the two login calls only one led to a listing, and it carried id 42,
        // name "bob" and "token-1".
        assertEquals(Collections.singletonList("42 bob token-1"), store.users);
    }

    /** A note whose save fails once (a network hiccup) and goes through on its retry: the notes are there again. */
    @Test
    public void aSaveThatGoesThroughOnItsRetryLeavesTheNotesAvailable() throws Exception {
        final AtomicInteger saves = new AtomicInteger();
        DirectMessageDispatcher bus = new DirectMessageDispatcher();
        NotesService notes = new NotesService(new OneNoteStore() {
            public WriteResult saveNote(UserSession session, String alias, String note) {
                // The first call answers GENERAL_ERROR and every later one a default status.
                return new WriteResult(saves.incrementAndGet() == 1 ? new ResultStatus(ResultCode.GENERAL_ERROR)
                        : new ResultStatus(), "hash");
            }
        }, new RetryBackoff());
        notes.attach(bus);
        notes.onLoginSuccess("token-1", 42, "bob", 0L, null);
        new InitialSyncListener(bus).onLoginSuccess("token-1", 42, "bob", 0L, null);
        // This same deadline also bounds the wait after the save below, so both waits together
        // take at most five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!notes.hasNote("alice") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }

        notes.saveNote("alice", "calls too much");
        // Waits until the save has been tried twice and the service reports notes again.
        while ((saves.get() < 2 || !notes.hasNotes()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Exactly two calls: the failed one and its retry, with no further save after the retry
        // went through.
        assertEquals(2, saves.get());
        assertTrue(notes.hasNotes());
    }
}
