package poker.model;

/**
 * One pool row: its name and its number of sessions.
 */
public final class BuddyRecord {
    private final String name;
    private final int value;

    public BuddyRecord(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
