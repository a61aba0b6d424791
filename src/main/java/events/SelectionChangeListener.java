package events;

/**
 * A lobby list controller as the lobby's selection sees it: refresh asks it for its rows again,
 * close tells it that its list is no longer shown.
 */
public interface SelectionChangeListener {
    void refresh();

    void close();
}
