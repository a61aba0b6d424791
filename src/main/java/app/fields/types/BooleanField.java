/*
 * Fills one row field with the property's boolean value, boxed so the row sink can store it as an
 * Object.
 */
package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import tabledata.TournamentField;

/**
 * A flag.
 */
public class BooleanField extends PropertyField {
    public BooleanField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return Boolean.valueOf(property.getBooleanValue());
    }
}
