/*
 * Message key backed by a plain string. Equality and hash code follow that string, so equal
 * strings act as the same map or set key; a null string is allowed and hashes to 0.
 */
package app.messages;

public class StringKey implements MessageKey {
    private final String key;

    public StringKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String toString() {
        return key;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an instance of a subclass never equals a StringKey.
        if (o == null || getClass() != o.getClass()) return false;

        StringKey key1 = (StringKey) o;

        if (key != null ? !key.equals(key1.key) : key1.key != null) return false;

        return true;
    }

    public int hashCode() {
        return (key != null ? key.hashCode() : 0);
    }
}
