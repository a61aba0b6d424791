package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import clock.Instant;
import tabledata.TournamentField;

/**
 * A point in time, sent as milliseconds since the epoch.
 */
public class TimeField extends PropertyField {
    public TimeField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return new Instant(property.getLongValue());
    }
}
