package app.lobby2;

/**
 * Numeric identifier of one lobby node property. Equal values give equal ids, so an id can key a
 * map of property definitions.
 */
public final class PropertyId {
  private final int value;

  public PropertyId(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof PropertyId && ((PropertyId) obj).value == value;
  }

  @Override
  public int hashCode() {
    return value;
  }

  @Override
  public String toString() {
    return Integer.toString(value);
  }
}
