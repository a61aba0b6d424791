package app.notes.store;

import app.notes.task.NoteFile;
import app.storage.PropertiesStorage;
import app.storage.StorageFactory;
import app.notes.model.UserSession;

/**
 * IdNoteStore is a NoteStore strategy that stores notes based on a
 * user ID associated with the user session.
 *
 */
public class IdNoteStore extends AbstractNoteStore {
    @Override
    protected NoteFile createStore(UserSession session) {
        PropertiesStorage idStorage = StorageFactory.idStorage();
        // Notes are keyed by the user ID written in decimal, for example 42 becomes "42".
        String key = Integer.toString(session.getUserId());
        String notes = idStorage.getProperty(key);
        return new NoteFile(notes, idStorage);
    }
}
