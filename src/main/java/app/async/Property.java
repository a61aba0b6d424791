/*
 * Wraps one lobby property received from the server and fixes its PropertyType once, from the
 * property data, at construction. Each typed getter returns the value only when that type matches
 * and otherwise throws PropertyTypeException naming the data's type. A composite property yields a
 * new Property for each item, and an item may itself be composite.
 */
package app.async;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import app.lobby2.PropertyType;
import app.lobby2.PropertyTypeException;
import protocol.data.LobbyProperty;
import protocol.data.PropertyData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class Property implements PropertyDefinition {
   private final PropertyId id;
   private final PropertyType type;
   private PropertyData data;

   /**
    * The id passed in becomes the identifier. toPropertyType throws for an unknown type, so no
    * Property is ever built with one.
    */
   public Property(int id, LobbyProperty property) {
      this.id = new PropertyId(id);
      this.data = property.getProperty();
      this.type = toPropertyType(property.getProperty());
   }

   public int getId() {
      return id.getValue();
   }

   public String toString() {
      StringBuffer str = new StringBuffer();
      str.append("[");
      str.append("type: ");
      str.append(type);
      str.append(", id: ");
      str.append(id.getValue());
      str.append("]");
      return String.valueOf(str);
   }

   public long getLongValue() {
      if (type == PropertyType.LONG) {
         return data.getLongProperty();
      } else {
         throw new PropertyTypeException("Invalid property type. "
               + data.getType());
      }
   }

   /**
    * Reads the int value and requires an INT property.
    */
   public int getLength() {
      if (type == PropertyType.INT) {
         return data.getIntProperty();
      } else {
         throw new PropertyTypeException("Invalid property type. "
               + data.getType());
      }
   }

   public String getStringValue() {
      if (type == PropertyType.STRING) {
         return data.getStringProperty();
      } else {
         throw new PropertyTypeException("Invalid property type. "
               + data.getType());
      }
   }

   public boolean getBooleanValue() {
      if (type == PropertyType.BOOLEAN) {
         return data.getBooleanProperty();
      } else {
         throw new PropertyTypeException("Invalid property type. "
               + data.getType());
      }
   }

   public byte getByteValue() {
      if (type == PropertyType.BYTE) {
         // The value read is narrowed to a byte with a cast.
         return (byte) data.getByteProperty();
      } else {
         throw new PropertyTypeException("Invalid property type. "
               + data.getType());
      }
   }

   public Collection getValues() {
      if (type == PropertyType.COMPOSITE) {
         // Each item's own lobby id value, cast to int, becomes the id of its new Property.
         List array = data.getCompositeProperty().getItems();
         List values = new ArrayList(array.size());

         for (Iterator i = array.iterator(); i.hasNext();) {
            LobbyProperty obj = (LobbyProperty) i.next();
            values.add(new Property((int) obj
                  .getLobbyId()
                  .getValue(), obj));
         }
         return values;
      } else {
         throw new PropertyTypeException("Invalid property type. "
               + data.getType());
      }
   }

   public PropertyId getIdentifier() {
      return id;
   }

   /**
    * Maps the wire type to a PropertyType, and VOID_PROPERTY is read as BOOLEAN, so
    * getBooleanValue applies to it. Example: LONG_PROPERTY gives LONG, so getLongValue works and
    * getStringValue throws.
    */
   private PropertyType toPropertyType(PropertyData data) {
      switch (data.getType()) {
         case BOOLEAN_PROPERTY :
            return PropertyType.BOOLEAN;
         case BYTE_PROPERTY :
            return PropertyType.BYTE;
         case FLOAT_PROPERTY :
            return PropertyType.FLOAT;
         case INT_PROPERTY :
            return PropertyType.INT;
         case LONG_PROPERTY :
            return PropertyType.LONG;
         case STRING_PROPERTY :
            return PropertyType.STRING;
         case COMPOSITE_PROPERTY :
            return PropertyType.COMPOSITE;
         case VOID_PROPERTY :
            return PropertyType.BOOLEAN;
      }
      // Reached only for a wire type that none of the cases match.
      throw new PropertyTypeException("Unknown property type " + data.getType());
   }
}
