package app.callbacks;

/**
 * Single callback with no arguments; TorraTroPresenter treats firing as a timeout.
 */
public interface Trigger {

    void fire();
}
