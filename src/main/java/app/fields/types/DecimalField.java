/*
 * Fills one row field with money: the property's long value, a count of hundredths, is wrapped as
 * Credits, so 1250 stands for 12.50.
 */
package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import credits.Credits;
import tabledata.TournamentField;

/**
 * An amount of money in hundredths.
 */
public class DecimalField extends PropertyField {
    public DecimalField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return new Credits(property.getLongValue());
    }
}
