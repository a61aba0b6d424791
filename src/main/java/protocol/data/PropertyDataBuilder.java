/*
 * Mutable builder for PropertyData: each setter overwrites both tag and value, so only the last
 * setter called before build counts, and build can be called again to make further instances.
 */
package protocol.data;

public final class PropertyDataBuilder {
   
   private PropertyType type;
   private Object value;
   
   public PropertyData build() {
      // A null value means no setter has run, or a null String or PropertyList was passed; either
      // way build throws rather than produce an unset union.
      if(value == null)
         throw new IllegalStateException("Attempt to build an unset PropertyDataBuilder");
      return new PropertyData(type, value);
   }
   
   public void setBooleanProperty(boolean booleanProperty) {
      type = PropertyType.BOOLEAN_PROPERTY;
      // Autoboxes to Boolean, matching the cast in getBooleanProperty.
      value = booleanProperty;
   }
   
   public void setByteProperty(int byteProperty) {
      type = PropertyType.BYTE_PROPERTY;
      value = byteProperty;
   }
   
   public void setFloatProperty(float floatProperty) {
      type = PropertyType.FLOAT_PROPERTY;
      value = floatProperty;
   }
   
   public void setIntProperty(int intProperty) {
      type = PropertyType.INT_PROPERTY;
      value = intProperty;
   }
   
   public void setLongProperty(long longProperty) {
      type = PropertyType.LONG_PROPERTY;
      value = longProperty;
   }
   
   public void setStringProperty(String stringProperty) {
      type = PropertyType.STRING_PROPERTY;
      value = stringProperty;
   }
   
   public void setCompositeProperty(protocol.data.PropertyList compositeProperty) {
      type = PropertyType.COMPOSITE_PROPERTY;
      value = compositeProperty;
   }
   
   public void setVoidProperty(boolean voidProperty) {
      type = PropertyType.VOID_PROPERTY;
      value = voidProperty;
   }
}
