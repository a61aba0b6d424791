package app.tablestate;

/**
 * A listener that ignores every version.
 */
public class NoOpTableStateListener implements TableStateListener {
    @Override
    public void onVersionChanged(long version) {
    }
}
