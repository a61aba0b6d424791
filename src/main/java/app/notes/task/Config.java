package app.notes.task;

import note.Note;

/**
 * The player notes service the views use (NotesService implements it): it keeps each player's
 * note (text and classification, by nickname), loads and saves them, and tells its listeners of
 * changes. Some views call the same query under another name; those names are the defaults below.
 */
public interface Config {
    void addListener(NoteListener listener);

    void removeListener(NoteListener listener);

    /** Whether the notes service can be used at all (it is reachable and has synced). */
    boolean hasNotes();

    /** The player's note; not loaded yet until loadNote has fetched it. */
    Note getNote(String player);

    /** Whether the player has a note text. */
    boolean hasNote(String player);

    /** Whether the player has a classification (an icon) set. */
    boolean isTagged(String player);

    /** Whether the player's note is loaded and can be shown. */
    boolean isAvailable(String player);

    /** Whether the player's note is shown (it has a text or a classification). */
    boolean isDisplayed(String player);

    /** Fetches the player's note; listeners hear PLAYER_NOTE_CHANGED when it arrives. */
    void loadNote(String player);

    void saveNote(String player, String text);

    void saveClassification(String player, int classification);

    default boolean hasNotes(String player) {
        return hasNote(player);
    }

    default boolean hasIcon(String player) {
        return isTagged(player);
    }

    default Note getIcon(String player) {
        return getNote(player);
    }

    default Note findSeat(String player) {
        return getNote(player);
    }
}
