package app.notes.model;

/**
 * A player's note as stored: the alias, the category (0 to 5; NONE for none) and the note text.
 */
public class NoteEntry {
    /** The category of a player without one */
    public static final int NONE = 6;

    private final String alias;
    private final int category;
    private final String note;

    public NoteEntry(String alias, int category, String note) {
        this.alias = alias;
        this.category = category;
        this.note = note;
    }

    /** The entry with another note */
    public NoteEntry(NoteEntry details, String note) {
        this(details.alias, details.category, note);
    }

    /** The entry with another category */
    public NoteEntry(NoteEntry details, int category) {
        this(details.alias, category, details.note);
    }

    public String getAlias() {
        return alias;
    }

    public int getCategory() {
        return category;
    }

    public String getNote() {
        return note;
    }

    public boolean hasNote() {
        return note != null && note.length() > 0;
    }
}
