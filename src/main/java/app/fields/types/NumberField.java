/*
 * Fills one row field with the property's getLength value boxed as an Integer, the same reading
 * the code-based fields use.
 */
package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import tabledata.TournamentField;

/**
 * An int value.
 */
public class NumberField extends PropertyField {
    public NumberField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return Integer.valueOf(property.getLength());
    }
}
