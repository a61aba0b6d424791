/*
 * Implements the note store operations over a NoteFile that subclasses create from a user session.
 * The file is loaded lazily on first use and kept in the store field. If loading fails, every
 * operation reports GENERAL_ERROR and the next call tries to load again. flush and close act only
 * once a file has been loaded. Every result carries the fixed hash "unique-hash".
 */
package app.notes.store;

import app.logging.Log;
import app.notes.task.NoteFile;
import app.notes.task.NoteListBuilder;
import app.notes.model.BatchResult;
import app.notes.model.FetchResult;
import app.notes.model.NoteEntry;
import app.notes.model.NoteStore;
import app.notes.model.ResultCode;
import app.notes.model.ResultStatus;
import app.notes.model.UserSession;
import app.notes.model.WriteResult;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * AbstractNoteStore is the base class of all note store strategies.
 *
 */
abstract class AbstractNoteStore implements NoteStore {
    /**
     * Package-visible, and null until the first successful load.
     */
    NoteFile store;

    /**
     * Catches Throwable, so even errors thrown by createStore leave the field null and are only
     * logged at debug level.
     */
    private NoteFile getOrLoadStore(UserSession session) {
        if (store == null) {
            // Any failure while loading leaves the store unset.
            try {
                store = createStore(session);
            } catch (Throwable e) {
                Log.getInstance().debug(this, "Failed to load note store: " + e);
            }
        }
        return store;
    }

    @Override
    public FetchResult listNotes(UserSession session) {
        NoteFile noteFile = getOrLoadStore(session);
        if (noteFile == null) {
            Log.getInstance().debug(this, "Failed to read notes from disk for user " + session.getUsername());
            return new FetchResult(new ResultStatus(ResultCode.GENERAL_ERROR), "unique-hash", new ArrayList());
        }
        // Converts the whole file into the note list returned to the caller.
        java.util.List notes = new NoteListBuilder().build(noteFile);
        return new FetchResult(new ResultStatus(), "unique-hash", notes);
    }

    protected abstract NoteFile createStore(UserSession session);

    @Override
    public BatchResult getDetails(UserSession session, java.util.List aliases) {
        java.util.List details = new ArrayList();
        NoteFile noteFile = getOrLoadStore(session);
        if (noteFile != null) {
            for (Iterator iterator = aliases.iterator(); iterator.hasNext();) {
                String alias = (String) iterator.next();
                details.add(noteFile.getDetails(alias));
            }
        }
        // On a load failure the details list is empty; otherwise it holds one entry per alias, in
        // the order given.
        return new BatchResult(noteFile == null ? new ResultStatus(ResultCode.GENERAL_ERROR) : new ResultStatus(), details);
    }

    @Override
    public WriteResult saveNote(UserSession session, String alias, String note) {
        ResultCode code = ResultCode.GENERAL_ERROR;
        NoteFile noteFile = getOrLoadStore(session);
        if (noteFile != null) {
            // The new entry combines the alias's current details with the new note.
            noteFile.write(new NoteEntry(noteFile.getDetails(alias), note));
            code = ResultCode.SUCCESS;
        }
        return new WriteResult(new ResultStatus(code), "unique-hash");
    }

    @Override
    public WriteResult setCategory(UserSession session, String alias, int category) {
        ResultCode code = ResultCode.GENERAL_ERROR;
        NoteFile noteFile = getOrLoadStore(session);
        if (noteFile != null) {
            // Same pattern as saveNote, but with the category replaced; no range check is applied
            // here.
            noteFile.write(new NoteEntry(noteFile.getDetails(alias), category));
            code = ResultCode.SUCCESS;
        }
        return new WriteResult(new ResultStatus(code), "unique-hash");
    }

    @Override
    public void flush() {
        if (store != null) {
            store.flush();
        }
    }

    @Override
    public void close() {
        if (store != null) {
            // Clears the file's contents before the final flush.
            store.clear();
            store.flush();
        }
    }
}
