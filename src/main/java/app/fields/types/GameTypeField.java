/*
 * Fills one row field with the GameType whose server code is the property's getLength value;
 * TournamentGameTypeField instead reads a byte tournament code.
 */
package app.fields.types;

import app.job.GameType;
import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import tabledata.TournamentField;

/**
 * The game type by its server code.
 */
public class GameTypeField extends PropertyField {
    public GameTypeField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return GameType.fromServerCode(property.getLength());
    }
}
