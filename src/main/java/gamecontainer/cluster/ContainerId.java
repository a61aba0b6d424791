package gamecontainer.cluster;

/**
 * Local key of a game container: its int id. Equal ids are the same container.
 */
public final class ContainerId {
    private final int value;

    public ContainerId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof ContainerId && ((ContainerId) o).value == value;
    }

    public int hashCode() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
