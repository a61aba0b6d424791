package poker.model;

/**
 * An amount of chips or money in the smallest unit.
 */
public final class Amount {
    private final long value;

    public Amount(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
