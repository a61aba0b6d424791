/*
 * Fills one row field with the property's long value boxed as a Long; a tournament without a value
 * arrives as -1 and is passed through unchanged.
 */
package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import tabledata.TournamentField;

/**
 * A long value; -1 where the tournament has none.
 */
public class LongField extends PropertyField {
    public LongField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return Long.valueOf(property.getLongValue());
    }
}
