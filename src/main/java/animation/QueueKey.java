package animation;

/**
 * Names a queue of the QueueManager; keys with the same name share one queue.
 */
public final class QueueKey {

    public static final QueueKey DEFAULT = new QueueKey("default");
    public static final QueueKey BOARD = new QueueKey("board");

    private final String name;

    public QueueKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueueKey && ((QueueKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
