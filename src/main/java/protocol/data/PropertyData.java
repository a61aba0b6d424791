/*
 * Tagged union: one property value held as an Object, plus the PropertyType that says how to read
 * it. The constructor is package-private, so instances come from PropertyDataBuilder.build. Each
 * typed getter checks the tag before casting and throws IllegalStateException on a mismatch.
 */
package protocol.data;

public final class PropertyData {
   
   private final PropertyType type;
   private final Object value;
   
   PropertyData(PropertyType type, Object value) {
      this.type = type;
      this.value = value;
   }
   
   public PropertyType getType() {
      return type;
   }
   
   public boolean getBooleanProperty() {
      if(type != PropertyType.BOOLEAN_PROPERTY)
         throw new IllegalStateException("Access to non-valid union field: booleanProperty");
      // Example: after setBooleanProperty(true) and build, this returns true, while getIntProperty
      // on the same object throws.
      return (Boolean)value;
   }
   
   public int getByteProperty() {
      if(type != PropertyType.BYTE_PROPERTY)
         throw new IllegalStateException("Access to non-valid union field: byteProperty");
      // The builder takes an int for bytes, so the value is a boxed Integer and the cast is to
      // Integer, not Byte.
      return (Integer)value;
   }
   
   public int getIntProperty() {
      if(type != PropertyType.INT_PROPERTY)
         throw new IllegalStateException("Access to non-valid union field: intProperty");
      return (Integer)value;
   }
   
   public long getLongProperty() {
      if(type != PropertyType.LONG_PROPERTY)
         throw new IllegalStateException("Access to non-valid union field: longProperty");
      return (Long)value;
   }
   
   public String getStringProperty() {
      if(type != PropertyType.STRING_PROPERTY)
         throw new IllegalStateException("Access to non-valid union field: stringProperty");
      return (String)value;
   }
   
   public protocol.data.PropertyList getCompositeProperty() {
      if(type != PropertyType.COMPOSITE_PROPERTY)
         throw new IllegalStateException("Access to non-valid union field: compositeProperty");
      return (protocol.data.PropertyList)value;
   }
}
