package app.evrerio;

/**
 * Hears that the seat rotation of a table has changed.
 */
public interface RotationListener {

    void onRotationChanged();
}
