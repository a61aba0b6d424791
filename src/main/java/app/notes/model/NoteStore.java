package app.notes.model;

import java.util.List;

/**
 * Where a user's player notes are kept.
 */
public interface NoteStore {
    FetchResult listNotes(UserSession session);

    BatchResult getDetails(UserSession session, List aliases);

    WriteResult saveNote(UserSession session, String alias, String note);

    WriteResult setCategory(UserSession session, String alias, int category);

    /** Writes what was changed */
    void flush();

    void close();
}
