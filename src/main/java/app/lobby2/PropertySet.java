/*
 * Group of property definitions for one lobby key, with lookup and presence checks by PropertyId.
 */
package app.lobby2;

import java.util.Collection;

public interface PropertySet {
  InterestKey getLobby();
  Collection getProperties();
  PropertyDefinition getProperty(PropertyId id);
  boolean hasProperty(PropertyId id);
}
