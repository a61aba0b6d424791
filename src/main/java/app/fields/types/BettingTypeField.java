/*
 * Fills one row field with the BettingType whose server code is the property's getLength value, as
 * PropertyField.handle asks read for it.
 */
package app.fields.types;

import app.job.BettingType;
import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import tabledata.TournamentField;

/**
 * The betting type by its server code.
 */
public class BettingTypeField extends PropertyField {
    public BettingTypeField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return BettingType.fromServerCode(property.getLength());
    }
}
