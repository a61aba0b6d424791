package app.lobbyrow;

import app.lobby2.InterestKey;

/**
 * Identifies a row of a lobby table (the game it lists) by its id, which is also the id of its
 * lobby node; NONE stands for no row.
 */
public final class RowKey implements InterestKey {
    public static final RowKey NONE = new RowKey(-1);

    private final long id;

    public RowKey(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public long getValue() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RowKey && ((RowKey) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
