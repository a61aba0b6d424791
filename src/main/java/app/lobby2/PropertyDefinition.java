/*
 * Read access to one lobby property: its identifier, length, collection of values, and typed value
 * getters.
 */
package app.lobby2;

import java.util.Collection;

public interface PropertyDefinition {
  PropertyId getIdentifier();
  Collection getValues();
  int getLength();
  long getLongValue();
  String getStringValue();
  boolean getBooleanValue();
  byte getByteValue();
}
