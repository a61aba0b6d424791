/*
 * Fills one row field with the LevelUpRuleType that fromCode finds for the property's getLength
 * value, looked up each time PropertyField.handle asks read.
 */
package app.fields.types;

import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import poker.game.LevelUpRuleType;
import tabledata.TournamentField;

/**
 * The level-up rule by its server code.
 */
public class LevelUpRuleField extends PropertyField {
    public LevelUpRuleField(PropertyId id, TournamentField key) {
        super(id, key);
    }

    @Override
    protected Object read(PropertyDefinition property) {
        return LevelUpRuleType.fromCode(property.getLength());
    }
}
