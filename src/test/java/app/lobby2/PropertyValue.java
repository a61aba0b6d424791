/*
 * Holds one property id and its raw value. Each typed getter casts that same value, so only the
 * getter matching the stored boxed type succeeds; any other fails with a ClassCastException.
 * getValues always returns null.
 */
package app.lobby2;

import java.util.Collection;

/**
 * For the tests: one wire property as the lobby connection hands it on.
 */
public final class PropertyValue implements PropertyDefinition {
    private final PropertyId id;
    private final Object value;

    public PropertyValue(PropertyId id, Object value) {
        this.id = id;
        this.value = value;
    }

    public PropertyId getIdentifier() { return id; }
    public Collection getValues() { return null; }
    public int getLength() { return ((Integer) value).intValue(); }
    public long getLongValue() { return ((Long) value).longValue(); }
    public String getStringValue() { return (String) value; }
    public boolean getBooleanValue() { return ((Boolean) value).booleanValue(); }
    public byte getByteValue() { return ((Byte) value).byteValue(); }
}
