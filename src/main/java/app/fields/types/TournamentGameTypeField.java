/*
 * Fills one row field with the GameType that fromTourCode finds for the property's byte value, the
 * tournament counterpart of GameTypeField's server-code lookup.
 */
package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import app.job.GameType;
import tabledata.TournamentField;

/**
 * The game type by its tournament code.
 */
public class TournamentGameTypeField extends PropertyField {
    public TournamentGameTypeField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return GameType.fromTourCode(property.getByteValue());
    }
}
