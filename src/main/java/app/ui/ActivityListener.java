package app.ui;

/**
 * Told that the user was active, e.g. after a successful unlock; the idle time starts again.
 */
public interface ActivityListener {
    void onActivity();
}
