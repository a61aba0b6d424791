/*
 * Holds the properties reported for one lobby, keyed by PropertyId, and is the object handed to
 * listeners for inserted and updated lobbies. Entries come either from a list of Property objects
 * at construction or one at a time through putProperty as updates are parsed. Equality and hashing
 * use only the lobby key, never the properties.
 */
package app.async;

import app.lobby2.InterestKey;
import app.lobby2.InvalidPropertyException;
import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import app.lobby2.PropertySet;
import protocol.data.LobbyProperty;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class InterestMap implements PropertySet {
   private final InterestKey key;
   private final Map properties;

   InterestMap(InterestKey key, List propertyList) {
      this.properties = buildPropertyMap(propertyList);
      this.key = key;
   }

   public InterestKey getLobby() {
      return key;
   }

   public void putProperty(int id, LobbyProperty prop) {
      if (prop == null) {
         // A null property still records the id, so hasProperty returns true while getProperty
         // returns null for it.
         properties.put(new PropertyId(id), null);
      } else {
         properties.put(new PropertyId(id), new Property(id, prop));
      }
   }

   private Map buildPropertyMap(List propertyList) {
      Map map = new HashMap();
      // A null list gives an empty map.
      if (propertyList != null) {
         for (Iterator i = propertyList.iterator(); i.hasNext();) {
            // Every element must be a Property, or the cast fails.
            Property prop = (Property) i.next();
            map.put(new PropertyId(prop.getId()), prop);
         }
      }
      return map;
   }

   public boolean hasProperty(PropertyId id) {
      return properties.containsKey(id);
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof InterestMap)) {
         return false;
      }
      InterestMap other = (InterestMap) obj;
      if (!key.equals(other.key)) {
         return false;
      }
      return true;
   }

   public int hashCode() {
      return key.hashCode();
   }

   public Collection getProperties() {
      // A view of the map's values, in no defined order.
      return properties.values();
   }

   public PropertyDefinition getProperty(PropertyId id) {
      if (properties.containsKey(id)) {
         return (PropertyDefinition) properties.get(id);
      } else {
         throw new InvalidPropertyException(id);
      }
   }
}
