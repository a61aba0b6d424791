/*
 * Fills one row field with the TournamentStatus at the index given by the property's getLength
 * value, looked up through fromIndex each time the node is handled.
 */
package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import tournament.TournamentStatus;
import tabledata.TournamentField;

/**
 * The tournament status by its server index.
 */
public class TournamentStatusField extends PropertyField {
    public TournamentStatusField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return TournamentStatus.fromIndex(property.getLength());
    }
}
