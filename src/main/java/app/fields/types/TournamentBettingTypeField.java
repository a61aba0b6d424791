/*
 * Fills one row field with the BettingType for a tournament code, read as the property's byte
 * value; BettingTypeField reads a server code from getLength instead.
 */
package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import app.job.BettingType;
import tabledata.TournamentField;

/**
 * The betting type by its tournament code.
 */
public class TournamentBettingTypeField extends PropertyField {
    public TournamentBettingTypeField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return BettingType.fromTourCode(property.getByteValue());
    }
}
