package app.tablestate;

/**
 * Told each time the table state moves to a new version.
 */
public interface TableStateListener {
    void onVersionChanged(long version);
}
