/*
 * A named entry with an int value. equals and hashCode use only the name, so a set keeps one Buddy
 * per name whatever its value.
 */
package poker.session;

public class Buddy {
    private final String name;
    private int value;

    public Buddy( final String name, final int value ) {
        // The assertion is checked only with assertions enabled. Without it, a null name fails
        // later in hashCode.
        assert name != null : "Nickname must be set";
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals( final Object object ) {
        // && binds tighter than ||, so any non-identical object must be a Buddy with an equal
        // name.
        return this == object || object instanceof Buddy && ((Buddy)object).getName().equals(name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
