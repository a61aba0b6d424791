/*
 * Decodes one tagged property value: a 4-bit tag picks the PropertyType, and only the field for
 * that type is read and set on a fresh PropertyDataBuilder. The composite case reads a nested
 * PropertyList, whose pairs call back into this reader, so values nest recursively as deep as the
 * stream goes.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.PropertyData;
import protocol.data.PropertyDataBuilder;
import protocol.data.PropertyList;
import protocol.data.PropertyType;

public final class PropertyReader {
    public static PropertyData read(ValueReader reader) {
        // Unlike the enum readers, which use readBitsShort, this tag is read with readBitsCompact.
        // The resulting type decides which single field follows.
        PropertyType tag = PropertyType.fromIndex(reader.readBitsCompact(4));
        return switch (tag) {
            // Each branch creates its own builder and calls exactly one setter, so the result
            // carries only the field matching the tag.
            case BOOLEAN_PROPERTY -> {
                boolean booleanProperty = reader.readBoolean();
                PropertyDataBuilder builder = new PropertyDataBuilder();
                builder.setBooleanProperty(booleanProperty);
                yield builder.build();

            }
            // readByte yields an int, which is passed as-is to setByteProperty.
            case BYTE_PROPERTY -> {
                int byteProperty = reader.readByte();
                PropertyDataBuilder builder = new PropertyDataBuilder();
                builder.setByteProperty(byteProperty);
                yield builder.build();

            }
            case FLOAT_PROPERTY -> {
                float floatProperty = reader.readFloat();
                PropertyDataBuilder builder = new PropertyDataBuilder();
                builder.setFloatProperty(floatProperty);
                yield builder.build();

            }
            case INT_PROPERTY -> {
                int intProperty = reader.readSignedInt();
                PropertyDataBuilder builder = new PropertyDataBuilder();
                builder.setIntProperty(intProperty);
                yield builder.build();

            }
            case LONG_PROPERTY -> {
                long longProperty = reader.readSignedLong();
                PropertyDataBuilder builder = new PropertyDataBuilder();
                builder.setLongProperty(longProperty);
                yield builder.build();

            }
            case STRING_PROPERTY -> {
                String stringProperty = reader.readString();
                PropertyDataBuilder builder = new PropertyDataBuilder();
                builder.setStringProperty(stringProperty);
                yield builder.build();

            }
            // This branch recurses: CompositeListReader reads a count and pairs, and each pair
            // calls PropertyReader again.
            case COMPOSITE_PROPERTY -> {
                PropertyList compositeProperty = CompositeListReader.read(reader);
                PropertyDataBuilder builder = new PropertyDataBuilder();
                builder.setCompositeProperty(compositeProperty);
                yield builder.build();

            }
            // The void case still consumes one boolean from the stream. Skipping it would shift
            // every later field.
            case VOID_PROPERTY -> {
                boolean voidProperty = reader.readBoolean();
                PropertyDataBuilder builder = new PropertyDataBuilder();
                builder.setVoidProperty(voidProperty);
                yield builder.build();

            }
            // Any PropertyType without a branch above ends here.
            default -> throw new IllegalStateException("Internal error");
        };
    }

}
