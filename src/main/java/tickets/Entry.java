package tickets;

/**
 * One tournament ticket of the player, as the server lists it: id, name, type and capacity.
 */
public class Entry {
    private final int id;
    private final String name;
    private final String type;
    private final int capacity;

    public Entry(int id, String name, String type, int capacity) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.capacity = capacity;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Entry[" + id + ", " + name + ", " + type + ", " + capacity + "]";
    }
}
