/*
 * Keeps an in-memory map of notes by player name that the Config queries read, and turns each load
 * or save into a task on a single daemon worker thread. A save updates the map and notifies
 * listeners at once, before its task runs, so views show the change without waiting for the store.
 * Availability is a volatile flag: the listing raises it, any task failure lowers it, and later
 * successes raise it again once a listing has been seen; each change fires one event. The waiting
 * counter counts submitted tasks not yet succeeded and is reported to the progress listener.
 */
package app.notes.task;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import app.notes.model.AliasKey;
import app.notes.model.NoteEntry;
import app.notes.model.NoteStore;
import app.notes.model.UserSession;
import app.notes.result.AliasListResult;
import app.notes.result.DetailsResult;
import app.notes.result.NoteCategoryKey;
import app.notes.result.NotesResult;
import app.notes.result.NotifyResult;
import app.notes.result.SaveNoteRequest;
import app.session.LoginListener;
import app.tasks.Backoff;
import app.tasks.Task;
import app.tasks.TaskListener;
import app.busted.MessageDispatcher;
import app.job.SessionId;
import messaging.Message;
import messaging.MessageFilter;
import messaging.MessageSink;
import messaging.StartStopListener;
import note.Note;
import notemodel.PlayerNote;

/**
 * The player notes service. Store work runs as tasks on one background thread; a failed task is
 * retried after the backoff's delay. Tasks publish their results on the message bus, where this
 * service, subscribed to it, takes them up: the first login (NotifyResult) lists the notes, the
 * listing (NotesResult) makes the notes available and fetches their details, the details
 * (DetailsResult) update the notes. Listeners hear of changes on the event thread.
 */
public class NotesService implements Config, StartStopListener, LoginListener {
    /**
     * Package-visible, like getSession and publish, so code in this package that is given the
     * service can reach it.
     */
    final NoteStore store;
    /**
     * Null until the first login when built with the two-argument constructor; each login replaces
     * it.
     */
    private volatile UserSession session;
    /**
     * Null until attach when built with the two-argument constructor; publish needs it set.
     */
    private volatile MessageSink bus;
    private final Backoff backoff;
    private final TaskListener progress = new NoteEventListener(this);
    /**
     * One thread, so tasks run one at a time; a delayed retry runs after tasks queued meanwhile,
     * and the daemon thread does not keep the JVM alive.
     */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "player-notes");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Tasks submitted and not yet succeeded; a failing task stays counted across all its retries.
     */
    private final AtomicInteger waiting = new AtomicInteger();
    /**
     * Player name to the last Note loaded or saved; a concurrent map, so reads and writes from
     * different threads need no lock.
     */
    private final Map notes = new ConcurrentHashMap();
    /**
     * Copy-on-write, so the loop in fire walks a snapshot while listeners are added or removed.
     */
    private final List listeners = new CopyOnWriteArrayList();
    private volatile boolean available;
    /**
     * Set by the listing; until then a successful task does not make the service available.
     */
    private volatile boolean listed;

    public NotesService(NoteStore store, UserSession session, MessageSink bus, Backoff backoff) {
        this.store = store;
        this.session = session;
        this.bus = bus;
        this.backoff = backoff;
    }

    /**
     * The service the client builds at start: the user comes with each login, the bus with attach.
     */
    public NotesService(NoteStore store, Backoff backoff) {
        this(store, null, null, backoff);
    }

    /**
     * Publishes the task results on the bus and takes them from it.
     */
    public void attach(MessageDispatcher bus) {
        this.bus = bus;
        // Only messages passing the application session filter reach this service's handlers.
        bus.subscribe(new MessageFilter(SessionId.forApplication()), this);
    }

    public void onLoginSuccess(String token, int playerId, String nickname, long serverTime, Map properties) {
        // Replaces the session on every login; the other arguments are not kept.
        session = new UserSession(token, playerId, nickname);
    }

    UserSession getSession() {
        return session;
    }

    void publish(Message result) {
        bus.send(result);
    }

    /**
     * NoteEntries as loaded notes.
     */
    List toDetails(List items) {
        List details = new ArrayList();
        for (Iterator i = items.iterator(); i.hasNext();) {
            NoteEntry entry = (NoteEntry) i.next();
            // Each entry becomes a PlayerNote of alias, text and category, in the list's order.
            details.add(new PlayerNote(entry.getAlias(), entry.getNote(), entry.getCategory()));
        }
        return details;
    }

    public void onNotify(NotifyResult result) {
        // Each NotifyResult submits one listing task.
        submit(new LoadNotesTask(this));
    }

    public void onNotes(NotesResult result) {
        // listed is set before setAvailable so that later task successes also restore
        // availability.
        listed = true;
        setAvailable(true);
        // A set drops duplicate aliases; an empty listing fetches no details.
        Set aliases = new HashSet();
        for (Iterator i = result.getNotes().iterator(); i.hasNext();) {
            aliases.add(((AliasKey) i.next()).getAlias());
        }
        if (!aliases.isEmpty()) {
            // All listed players are fetched in one details task.
            submit(new GetDetailsTask(this, new AliasListResult(aliases)));
        }
    }

    public void onDetails(DetailsResult result) {
        for (Iterator i = result.getDetails().iterator(); i.hasNext();) {
            Note note = (Note) i.next();
            // Replaces any earlier note for the player, including one just saved locally; one
            // event is fired per note.
            notes.put(note.getPlayerName(), note);
            fire(NoteEventType.PLAYER_NOTE_CHANGED, note);
        }
    }

    public void addListener(NoteListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NoteListener listener) {
        listeners.remove(listener);
    }

    public boolean hasNotes() {
        return available;
    }

    /**
     * A player whose note has not been fetched has an unloaded note without category.
     */
    public Note getNote(String player) {
        Note note = (Note) notes.get(player);
        // The unloaded default is built on each miss and never stored in the map.
        return note != null ? note : new Note(player, NoteEntry.NONE, false);
    }

    public boolean hasNote(String player) {
        Note note = getNote(player);
        // Only a PlayerNote carries text, so the unloaded default never counts as having a note.
        return note instanceof PlayerNote && ((PlayerNote) note).getText().length() > 0;
    }

    public boolean isTagged(String player) {
        int classification = getNote(player).getClassification();
        // Classifications from 0 up to but not including NONE count as tags; NONE itself or -1
        // gives false.
        return classification >= 0 && classification < NoteEntry.NONE;
    }

    public boolean isAvailable(String player) {
        return getNote(player).isLoaded();
    }

    public boolean isDisplayed(String player) {
        return hasNote(player) || isTagged(player);
    }

    public void loadNote(String player) {
        // One details task for one player; the answer comes back through onDetails.
        submit(new GetDetailsTask(this, new AliasListResult(Collections.singleton(player))));
    }

    public void saveNote(String player, String text) {
        // Keeps the current classification and replaces only the text.
        Note note = new PlayerNote(player, text, getNote(player).getClassification());
        notes.put(player, note);
        // Map and listeners are updated before the store write, so the change shows even while the
        // task is failing and retrying.
        fire(NoteEventType.PLAYER_NOTE_CHANGED, note);
        submit(new SaveNoteTask(this, new SaveNoteRequest(player, text)));
    }

    public void saveClassification(String player, int classification) {
        Note old = getNote(player);
        // Keeps the current text; a player without a PlayerNote gets an empty text.
        String text = old instanceof PlayerNote ? ((PlayerNote) old).getText() : "";
        Note note = new PlayerNote(player, text, classification);
        notes.put(player, note);
        fire(NoteEventType.PLAYER_NOTE_CHANGED, note);
        submit(new SetCategoryTask(this, new NoteCategoryKey(player, classification)));
    }

    private void submit(Task task) {
        // Counted before execution so the progress reported by the run includes this task.
        waiting.incrementAndGet();
        worker.execute(new TaskRun(task));
    }

    private void setAvailable(boolean newValue) {
        // Fires only on a real change, so repeated successes or failures send no further events.
        if (available != newValue) {
            available = newValue;
            fire(newValue ? NoteEventType.PLAYER_NOTES_AVAILABLE : NoteEventType.PLAYER_NOTES_UNAVAILABLE, null);
        }
    }

    private void fire(NoteEventType type, Note note) {
        final NoteEvent event = new NoteEvent(type, note);
        // Listeners run on the Swing event thread, after this call returns, in the order they were
        // added.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (Iterator i = listeners.iterator(); i.hasNext();) {
                    ((NoteListener) i.next()).onNoteEvent(event);
                }
            }
        });
    }

    /**
     * Runs a task; a failure makes the notes unavailable and runs it again after the backoff's
     * delay.
     */
    private class TaskRun implements Runnable {
        private final Task task;

        TaskRun(Task task) {
            this.task = task;
        }

        public void run() {
            // Reports the pending count at each attempt, retries included.
            progress.onProgress(waiting.get());
            boolean done;
            try {
                // A RuntimeException counts as a failed run and is retried like a false result.
                done = task.run();
            } catch (RuntimeException e) {
                done = false;
            }
            if (done) {
                // Success removes the task from the count and restarts the backoff; availability
                // returns only once a listing has been seen.
                waiting.decrementAndGet();
                backoff.reset();
                if (listed) {
                    setAvailable(true);
                }
                progress.onComplete(task);
            } else {
                progress.onError(waiting.get());
                setAvailable(false);
                // The delay is read before advance, so each retry waits the delay current at its
                // failure.
                long delay = backoff.getDelay();
                backoff.advance();
                // The same TaskRun is rescheduled, so the task keeps its place in the count; it is
                // run again until it succeeds.
                worker.schedule(this, delay, TimeUnit.SECONDS);
            }
        }
    }
}
