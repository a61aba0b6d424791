package app.notes.store;

import app.notes.task.NoteFile;
import app.storage.PropertiesStorage;
import app.storage.StorageFactory;
import app.notes.model.UserSession;

/**
 * LocalNoteStore is a NoteStore strategy that stores notes based on a
 * username associated with the user session.
 *
 */
public class LocalNoteStore extends AbstractNoteStore {
    @Override
    protected NoteFile createStore(UserSession session) {
        // Notes are keyed by the session's username in the username storage.
        PropertiesStorage storage = StorageFactory.usernameStorage();
        String notes = storage.getProperty(session.getUsername());
        return new NoteFile(notes, storage);
    }
}
