/*
 * An immutable id and name pair used as a value key; both fields take part in equals and hashCode.
 */
package app.game2;

public class GameSessionKey {

    private final long id;
    private final String name;

    public GameSessionKey(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof GameSessionKey && matches((GameSessionKey) o));
    }

    @Override
    public int hashCode() {
        // name must be non-null, or both hashCode and equals throw NullPointerException.
        return 31 * (int) (id ^ (id >>> 32)) + name.hashCode();
    }

    @Override
    public String toString() {
        return "StrobeGameSession (" + id + "," + name + ")";
    }

    private boolean matches(GameSessionKey key) {
        return getId() == key.getId() && getName().equals(key.getName());
    }
}
