/*
 * Fills one row field with the property's string value as it is, with no trimming, defaulting or
 * null check here.
 */
package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import tabledata.TournamentField;

/**
 * A text value.
 */
public class StringField extends PropertyField {
    public StringField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return property.getStringValue();
    }
}
